/*
 * Builds a Matisse picker request and sends its result to a callback through a headless
 * MatisseResultFragment. from records the FragmentManager that will host the fragment, and choose
 * wraps it in a Selection. Each option method on the Selection queues a step to replay later on
 * Matisse's SelectionCreator. forUriResult or forPathResult then replays those steps, opens the
 * picker and attaches the callback. Calls must go from, then choose, then options, then one result
 * method; choose throws IllegalStateException if from was never called.
 */
package com.alvito.baifude.lib.matisse

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvito.baifude.lib.matisse.callback.PathResultCallBack
import com.alvito.baifude.lib.matisse.callback.UriResultCallBack
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener

/**
 * Starts the Matisse picker and returns the pick to a callback instead of onActivityResult:
 * `MatisseStartup().from(activity).choose(MimeType.ofImage()).maxSelectable(3)...
 * .forUriResult(callBack)` (or `.forPathResult(callBack)`).
 */
class MatisseStartup {

    /**
     * Set by the most recent from call. An activity contributes its own manager and a fragment its
     * child manager, so the result fragment lives under the caller.
     */
    private var fragmentManager: FragmentManager? = null

    fun from(activity: FragmentActivity): MatisseStartup {
        fragmentManager = activity.supportFragmentManager
        return this
    }

    fun from(fragment: Fragment): MatisseStartup {
        fragmentManager = fragment.childFragmentManager
        return this
    }

    /**
     * Uses true for mediaTypeExclusive.
     */
    fun choose(mimeTypes: Set<MimeType>): Selection = choose(mimeTypes, true)

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean): Selection {
        val manager = fragmentManager
            ?: throw IllegalStateException("call from(activity) or from(fragment) first")
        // The Selection keeps its own copy of the manager reference, so a later from call on this
        // MatisseStartup does not change it.
        return Selection(manager, mimeTypes, mediaTypeExclusive)
    }

    /**
     * The picker options, kept until forUriResult/forPathResult opens the picker with them.
     */
    class Selection internal constructor(
        private val manager: FragmentManager,
        private val mimeTypes: Set<MimeType>,
        private val mediaTypeExclusive: Boolean,
    ) {
        /**
         * Options are stored as lambdas because a SelectionCreator only exists once start has the
         * fragment. They run in the order they were added, so repeated calls reach the creator in
         * call order.
         */
        private val options = ArrayList<(com.zhihu.matisse.SelectionCreator) -> Unit>()
        private var showPreview = true

        /**
         * Every option method goes through here and returns the same Selection so that calls can
         * be chained.
         */
        private fun option(apply: (com.zhihu.matisse.SelectionCreator) -> Unit): Selection {
            options.add(apply)
            return this
        }

        fun countable(countable: Boolean) = option { it.countable(countable) }
        fun capture(enable: Boolean) = option { it.capture(enable) }
        fun captureStrategy(strategy: CaptureStrategy) = option { it.captureStrategy(strategy) }
        fun maxSelectable(maxSelectable: Int) = option { it.maxSelectable(maxSelectable) }
        fun gridExpectedSize(size: Int) = option { it.gridExpectedSize(size) }
        fun restrictOrientation(orientation: Int) = option { it.restrictOrientation(orientation) }
        fun thumbnailScale(scale: Float) = option { it.thumbnailScale(scale) }
        fun imageEngine(engine: ImageEngine) = option { it.imageEngine(engine) }
        fun showSingleMediaType(single: Boolean) = option { it.showSingleMediaType(single) }
        fun originalEnable(enable: Boolean) = option { it.originalEnable(enable) }
        fun maxOriginalSize(size: Int) = option { it.maxOriginalSize(size) }
        fun autoHideToolbarOnSingleTap(enable: Boolean) = option { it.autoHideToolbarOnSingleTap(enable) }
        fun spanCount(spanCount: Int) = option { it.spanCount(spanCount) }
        fun addFilter(filter: Filter) = option { it.addFilter(filter) }
        fun setOnSelectedListener(listener: OnSelectedListener) = option { it.setOnSelectedListener(listener) }
        fun setOnCheckedListener(listener: OnCheckedListener) = option { it.setOnCheckedListener(listener) }

        /** Whether a tap on an item opens its preview; the system picker has no preview switch. */
        fun showPreview(show: Boolean): Selection {
            showPreview = show
            return this
        }

        fun forUriResult(callBack: UriResultCallBack) {
            // start opens the picker and returns the hosting fragment, which then receives this
            // callback; each request sets only one of the two callbacks.
            start().uriCallBack = callBack
        }

        fun forPathResult(callBack: PathResultCallBack) {
            start().pathCallBack = callBack
        }

        private fun start(): MatisseResultFragment {
            // A result fragment already present under TAG is reused. Otherwise a new one is added
            // with a synchronous commit, so it is attached before the picker is started from it.
            val fragment = (manager.findFragmentByTag(MatisseResultFragment.TAG) as? MatisseResultFragment)
                ?: MatisseResultFragment().also {
                    manager.beginTransaction().add(it, MatisseResultFragment.TAG).commitNowAllowingStateLoss()
                }
            // Clearing both callbacks drops any left over from an earlier request, so only the
            // callback the caller sets next receives this result.
            fragment.uriCallBack = null
            fragment.pathCallBack = null
            // The picker is started from the fragment, so the result goes to that fragment's
            // onActivityResult, which matches it by REQUEST_CODE.
            val creator = Matisse.from(fragment).choose(mimeTypes, mediaTypeExclusive)
            // Replays the queued options on the new creator, oldest first.
            options.forEach { it(creator) }
            creator.forResult(MatisseResultFragment.REQUEST_CODE)
            return fragment
        }
    }
}
