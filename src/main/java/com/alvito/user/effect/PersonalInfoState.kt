/*
 * Declares an empty state type with no fields or members.
 */
package com.alvito.user.effect

class PersonalInfoState
