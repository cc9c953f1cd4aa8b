package com.prinorex.fansjcc.poolingcontainer

import com.prinorex.fansjcc.R
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Adds a listener to the given view to be notified when the given view's contents should be
 * dropped or released in some way.
 *
 * @param listener a listener to be added to the given view
 * @see [PoolingContainerListener]
 */
@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    getListenerHolder(this).addListener(listener)
}

/**
 * Calls [PoolingContainerListener.onRelease] callbacks for all listeners of all views
 * contained in the subtree rooted at this [View]. This includes the root view itself, as well as
 * all of its children, all the way down the view hierarchy.
 *
 */
fun View.releaseSubtree() {
    // allViews yields this view first and then all of its descendants, so the root's listeners run
    // before any child's.
    allViews.forEach { getListenerHolder(it).notifyRelease() }
}

/**
 * Calls [PoolingContainerListener.onRelease] callbacks for all listeners of the direct
 * children of this group.
 *
 */
fun ViewGroup.releaseChildren() {
    // Only direct children are released; listeners on grandchildren and deeper views are not
    // called.
    children.forEach { getListenerHolder(it).notifyRelease() }
}

internal val poolingContainerListenerHolderTag = R.id.pooling_container_listener_holder_tag
/**
 * Returns the PoolingListenerSet stored in this view's tag, creating and storing an empty one on
 * first use, so every call for the same view gets the same set. Releasing a view that has no
 * listeners still attaches an empty set.
 */
private fun getListenerHolder(view: View): PoolingListenerSet {
    // This tag id must only ever hold a PoolingListenerSet; any other type stored under it makes
    // this cast throw ClassCastException.
    var holder = view.getTag(poolingContainerListenerHolderTag) as PoolingListenerSet?
    if (holder == null) {
        holder = PoolingListenerSet()
        view.setTag(poolingContainerListenerHolderTag, holder)
    }
    return holder
}

/**
 * Marks this view as a pooling container, or clears that mark.
 *
 * @param disabled whether this view is marked as a pooling container.
 */
fun View.setPoolingContainer(disabled: Boolean) {
    // Storing true marks this view. isPoolingContainer reads the same tag and treats a missing or
    // non-Boolean value as false.
    setTag(R.id.is_pooling_container_tag, disabled)
}

internal val isPoolingContainerTag = R.id.is_pooling_container_tag
/**
 * Returns whether this view has been marked as a pooling container.
 *
 * This focuses only on whether this view is itself a pooling container, and does not check to see
 * if any ancestors of this view could also be managing this view's contents.
 *
 * To check whether a View's contents could be managed by a pooling container, use
 * [View.isManagedByPoolingContainer].
 */
internal fun View.isPoolingContainer(): Boolean = getTag(isPoolingContainerTag) as? Boolean ?: false

// True if any ancestor of this view is marked as a pooling container.
internal val View.isManagedByPoolingContainer: Boolean
    get() {
        // ancestors starts at the parent, so this view's own mark is not checked. The chain can
        // end in a ViewParent that is not a View, which is why each entry is type-checked.
        for (ancestor in ancestors) {
            if (ancestor is View && ancestor.isPoolingContainer()) return true
        }
        return false
    }

/**
 * Removes a listener that was added with [addPoolingContainerListener].
 *
 * @param listener the listener to be removed from the given view
 */
@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    getListenerHolder(this).removeListener(listener)
}
