/*
 * Models a questionnaire as groups of numbered choices, each choice holding a three-state answer.
 * Evaluation.List holds groups and choices together as KindInterface items, and the byKind helpers
 * pick out items of the wanted kind. Each Choice keeps a link to the group that created it. Every
 * change to a choice's answer is passed to observers through a repository.
 */
package com.garrolor.furnitourrauch.adapters.evaluation.data

import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.be

class Evaluation {
    class List : java.util.ArrayList<KindInterface>() {

        /**
         * Keeps only group entries, in list order, and drops any choices in the list.
         */
        fun getGroups(): MutableList<Group> {
            val res = mutableListOf<Group>()
            for (ki in this)
                Group.byKind(ki)?.let { res.add(it) }
            return res
        }


    }

    enum class Kind { GROUP, CHOICE_SWITCH, CHOICE_RADIO, CHOICE_TRISTATE }

    interface KindInterface {
        val kind: Kind
    }

    class Group(
        val isMultiSelection: Boolean,
        val number: String,
        val text: String,
        val tag: Any? = null
    ) : KindInterface {
        val choices = mutableListOf<Choice>()

        override val kind: Kind
            get() = Kind.GROUP

        /**
         * Creates the choice with this group as its owner and appends it, so choices stay in the
         * order they were added.
         */
        fun addChoice(
            kind: Kind, number: String, text: String, reqired: Boolean,
            tag: Any? = null
        ): Choice {
            val choice = Choice(this, kind, number, text, reqired, tag)
            choices.add(choice)
            return choice
        }

        /**
         * True when at least one choice has tristate true, and false for a group with no choices.
         */
        val anyChecked
            get(): Boolean {
                for (ch in choices)
                    if (ch.isChecked)
                        return true
                return false
            }

        companion object {
            fun byKind(item: KindInterface): Group? =
                if (item.kind == Kind.GROUP && item is Group) item else null
        }


    }

    class Choice(
        val group: Group,
        override val kind: Kind,
        val number: String, val text: String,
        val reqired: Boolean,
        val tag: Any? = null
    ) : KindInterface {

        companion object {
            /**
             * Returns the item only when its kind is one of the three choice kinds and it is a
             * Choice, so groups yield null.
             */
            fun byKind(item: KindInterface): Choice? {
                val res = when (item.kind) {
                    Kind.CHOICE_SWITCH -> if (item is Choice) item else null
                    Kind.CHOICE_RADIO -> if (item is Choice) item else null
                    Kind.CHOICE_TRISTATE -> if (item is Choice) item else null
                    else -> null
                }
                return res
            }

        }

        private val mTristateRepository = Repository<Boolean?>("mIsCheckedRepository", 10)
        val tristateObservable = RepositoryObservable(mTristateRepository)
        val tristateLocker = LockList("tristateLocker")
        /**
         * Setting stores the value and then notifies observers with it, both inside
         * tristateLocker.scope, while reading does neither.
         */
        var tristate: Boolean?
            get() {
                return mTristate
            }
            set(value) {
                tristateLocker.scope("set value") {
                    mTristate = value
                    mTristateRepository.notifyObservers(mTristate)
                }
            }
        /**
         * Reads true only when tristate is true, so false and null both read false. Setting it
         * writes tristate and so also notifies observers.
         */
        var isChecked: Boolean
            get() {
                val res = mTristate == true
                return res
            }
            set(value) {
                tristate = value
            }

        fun isKindSwitch(): Boolean {
                val res = kind == Kind.CHOICE_SWITCH
                return res
            }
        fun isKindTristate(): Boolean {
                val res = kind == Kind.CHOICE_TRISTATE
                return res
            }
        fun isKindRadio(): Boolean {
                val res = kind == Kind.CHOICE_RADIO
                return res
            }
        /**
         * Storage behind tristate. It starts as null, meaning no answer yet.
         */
        private var mTristate: Boolean? = null

        /**
         * A choice that is not required always passes, and a required one passes only when
         * tristate.be holds.
         */
        fun isTristateValid(): Boolean {
            val res = tristate.be || !reqired
            return res
        }


    }

}
