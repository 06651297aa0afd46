/*
 * Read-only view of a Repository: holders can attach observers through a Binder but cannot notify.
 * A Binder wraps one observer and records every observable it registered that observer with, so
 * removeAll detaches it everywhere at once. The companion factories build Binders whose observer
 * calls a lambda directly or hands it to Execute. createResumerItem ties a Binder to a
 * pause/resume cycle.
 */
package com.garrolor.furnitourrauch.common.data.repository

import android.os.Bundle
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.data.Execute

class RepositoryObservable<Data> (

        private val mRepository: Repository<Data>) {



    companion object {
        fun <Data> binderOnMain(notify: (notifyData: Data) -> Unit) : Binder<Data> {
            return Binder(object : RepositoryObserver<Data> {
                override fun onNotify(notifyData: Data) {
                    Execute.launch({
                        Execute.onMain {
                            // notifyData is captured by the lambda, so the delivered value is the
                            // one passed at notify time.
                            notify(notifyData)
                        }
                    }, "binderOnMain")
                }
            })
        }

        fun <Data> binder(notify: (notifyData: Data) -> Unit) : Binder<Data> {
            return Binder(object : RepositoryObserver<Data> {
                override fun onNotify(notifyData: Data) {
                    notify(notifyData)
                }
            })
        }
    }

    class Binder<Data>(public val observer: RepositoryObserver<Data>) {

        companion object {
            fun <Data> bind(observer: RepositoryObserver<Data>, observable: RepositoryObservable<Data>?) : Binder<Data> {
                val binder = Binder(observer)
                binder.register(observable)
                return binder
            }
        }

        private val mObservables = ArrayList<RepositoryObservable<Data>>()
        private val mLocker = Any()

        public fun register(observable: RepositoryObservable<Data>?,
                            allowMultipleRegistrations: Boolean = false) {
            if (observable != null) {
                synchronized(mLocker) {
                    // With allowMultipleRegistrations the observable is listed again, but
                    // Repository ignores the duplicate observer, so events still arrive once.
                    // removeAll then calls removeObserver once per entry, which only fires extra
                    // change callbacks.
                    if (allowMultipleRegistrations or !mObservables.contains(observable)) {
                        mObservables.add(observable)
                        observable.mRepository.registerObserver(observer)
                    }
                }
            }
        }

        public fun remove(observable: RepositoryObservable<Data>) {
            synchronized(mLocker) {
                // Removes the observer from the repository even if this Binder never registered it
                // there.
                observable.mRepository.removeObserver(observer)
                mObservables.remove(observable)
            }
        }

        public fun removeAll() {
            synchronized(mLocker) {
                // register and remove take the same mLocker, so the list stays stable during this
                // loop.
                for (observable in mObservables) {
                    observable.mRepository.removeObserver(observer)
                }
                mObservables.clear()
            }
        }

        public fun createResumerItem(observable: RepositoryObservable<Data>?) : Resumer.Item {

            return object : Resumer.Item {

                val owner : Binder<Data> = this@Binder
                /**
                 * resume re-attaches only this observable, while pause detaches every observable
                 * the Binder holds. Others registered earlier stay detached after a cycle.
                 */
                val mObservable : RepositoryObservable<Data>? = observable

                override fun pause() {
                    owner.removeAll();
                }

                override fun resume() {
                    owner.register(mObservable)
                }

                /**
                 * Nothing is persisted, because resume rebuilds the registration.
                 */
                override fun readBundle(bundle: Bundle) {
                    // nothing to do
                }

                override fun saveBundle(bundle: Bundle) {
                    // nothing to do
                }

            }

        }
    }
}
