/*
 * Empty state holder for the personal-info edit screen, with no fields.
 */
package com.alvito.user.effect

class EditPersonalInfoState {

}
