/*
 * Empty state holder for welfare card detail, declaring no fields.
 */
package com.alvito.module.wallet.effect

class WelfareCardDetailState
