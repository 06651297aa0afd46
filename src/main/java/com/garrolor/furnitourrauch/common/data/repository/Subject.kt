/*
 * Observer-registry contract implemented by Repository: register, remove and push data to
 * observers, query their count, and watch registration changes through a listener.
 */
package com.garrolor.furnitourrauch.common.data.repository

interface Subject<Data> {
    fun registerObserver(repositoryObserver: RepositoryObserver<Data>?)
    fun removeObserver(repositoryObserver: RepositoryObserver<Data>?)
    fun removeAllObservers()
    fun notifyObservers(data: Data)

    fun getObserversCount(): Int
    fun isEmpty(): Boolean
    fun isNotEmpty(): Boolean

    var registerChangedListener: RegisterChangedListener<Subject<Data>>?
}
