/*
 * Holds two payload-free events, typed Void, named for loading and retrying.
 */
package app.events

import androidx.lifecycle.ViewModel
import app.livedata.LiveEvent

class EventViewModel : ViewModel() {
    val loadEvent = LiveEvent<Void>()
    val retryEvent = LiveEvent<Void>()
}
