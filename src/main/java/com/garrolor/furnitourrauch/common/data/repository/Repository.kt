/*
 * Thread-safe observer registry that pushes each notified value to a list of observers guarded by
 * one lock. Register and remove calls report to the optional registerChangedListener after the
 * lock is released. Registration logs a warning once the count passes criticalObserverCount.
 */
package com.garrolor.furnitourrauch.common.data.repository

import android.util.Log
import com.garrolor.furnitourrauch.common.extensions.UUIDTools

class Repository<Data>(
        public val name: String = "",
        private val criticalObserverCount: Int = 10) : Subject<Data> {

    private val mObservers: ArrayList<RepositoryObserver<Data>>
    private val mLocker: Any
    public val id : String

    init {
        mObservers = ArrayList()
        mLocker = Any()
        id = "name#" + UUIDTools.create()
    }

    override var registerChangedListener: RegisterChangedListener<Subject<Data>>? = null

    override fun registerObserver(repositoryObserver: RepositoryObserver<Data>?) {
        // Stays null unless this call actually added the observer, so null and duplicate
        // registrations never trigger the warning.
        var integer: Int? = null
        if (repositoryObserver != null) {
            synchronized(mLocker) {
                if (!mObservers.contains(repositoryObserver)) {
                    mObservers.add(repositoryObserver)
                    integer = mObservers.size
                }
            }
        }
        // With the default limit of 10, adding the 11th observer logs the warning, and so does
        // every later addition.
        if (integer != null && integer!! > this.criticalObserverCount) {
            Log.w(LOG_TAG, "Repository \"${this.id}\" has a critical observer of $integer observers!")
        }
        // Fires even when nothing was added because of null or duplicate input. Removal behaves
        // the same way.
        notifyRegisterChanged()
    }

    override fun removeObserver(repositoryObserver: RepositoryObserver<Data>?) {
        if (repositoryObserver != null) {
            synchronized(mLocker) {
                if (mObservers.contains(repositoryObserver)) {
                    mObservers.remove(repositoryObserver)
                }
            }
        }
        notifyRegisterChanged()
    }

    override fun removeAllObservers() {
        synchronized(mLocker) { mObservers.clear() }
        notifyRegisterChanged()
    }

    override fun notifyObservers(data: Data) {
        // Observers are called on a copy taken under the lock, so one can register or remove
        // during onNotify without disturbing this loop. Such changes apply from the next notify.
        // Observers also run without the lock held.
        val observers: List<RepositoryObserver<Data>> =
            synchronized(mLocker) {
                mObservers.toList()
            }
        for (observer in observers) {
            observer.onNotify(data)
        }
    }

    override fun getObserversCount(): Int {
        synchronized(mLocker) { return mObservers.size }
    }

    override fun isEmpty(): Boolean {
        return synchronized(mLocker) {
            mObservers.isEmpty()
        }
    }

    override fun isNotEmpty(): Boolean {
        return synchronized(mLocker) {
            mObservers.isNotEmpty()
        }
    }

    private fun notifyRegisterChanged() {
        // The listener runs on the caller's thread, outside mLocker.
        registerChangedListener?.changed(this)
    }

    companion object {
        val LOG_TAG: String = Repository::class.java.simpleName
    }
}
