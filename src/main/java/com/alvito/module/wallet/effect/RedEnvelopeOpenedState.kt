/*
 * Empty state holder for the opened red envelope screen, with no fields.
 */
package com.alvito.module.wallet.effect

class RedEnvelopeOpenedState
