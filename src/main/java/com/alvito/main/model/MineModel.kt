/*
 * Empty model class with no fields, methods or parameters.
 */
package com.alvito.main.model

class MineModel
