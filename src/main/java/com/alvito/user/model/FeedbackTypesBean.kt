/*
 * Declares a class that has no fields or methods.
 */
package com.alvito.user.model

class FeedbackTypesBean
