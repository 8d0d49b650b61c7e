// Stand-in for MultiStatePage's OnRetryEventListener (com.zy.multistatepage): told when the user
// taps a state page that allows reloading.
package com.zy.multistatepage;

public interface OnRetryEventListener {
    void onRetryEvent(MultiStateContainer multiStateContainer);
}
