/*
 * An empty state holder with no properties, so it carries no data.
 */
package com.alvito.module.wallet.effect

class EarmarkBillDetailsState {
}
