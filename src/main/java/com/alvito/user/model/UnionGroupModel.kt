/*
 * Is itself an ArrayList of UnionGroupData, so it can be passed wherever that list type is
 * expected.
 */
package com.alvito.user.model

import java.util.ArrayList

class UnionGroupModel : ArrayList<UnionGroupData>()
