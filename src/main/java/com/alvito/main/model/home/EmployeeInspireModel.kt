/*
 * HomeModel subtype with titles and an optional ranking; data-class equality ignores the inherited
 * fields.
 */
package com.alvito.main.model.home

data class EmployeeInspireModel (
    val employeeInspire: EmployeeInspire?=null,
    val subtitle: String,
    val title: String,
    val functionTitle: String
):HomeModel()
