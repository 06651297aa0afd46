/*
 * Wraps the W3C DOM node-type codes in an enum so a node's numeric type becomes a named constant
 * that can be tested with the isX helpers. UNDEFINED holds 0, which no DOM node type uses, and
 * fromId maps any unknown code to it, so a lookup never fails.
 */
package com.garrolor.furnitourrauch.documents

import org.w3c.dom.Node

enum class Nodetype(val id: Short) {
    UNDEFINED(0),
    ELEMENT(Node.ELEMENT_NODE),
    ATTRIBUTE(Node.ATTRIBUTE_NODE),
    TEXT(Node.TEXT_NODE),
    CDATA_SECTION(Node.CDATA_SECTION_NODE),
    ENTITY_REFERENCE(Node.ENTITY_REFERENCE_NODE),
    ENTITY(Node.ENTITY_NODE),
    PROCESSING_INSTRUCTION(Node.PROCESSING_INSTRUCTION_NODE),
    COMMENT(Node.COMMENT_NODE),
    DOCUMENT(Node.DOCUMENT_NODE),
    DOCUMENT_TYPE(Node.DOCUMENT_TYPE_NODE),
    DOCUMENT_FRAGMENT(Node.DOCUMENT_FRAGMENT_NODE),
    NOTATION(Node.NOTATION_NODE);

    fun isUNDEFINED() = this.isMatch(UNDEFINED)

    fun isELEMENT() = this.isMatch(ELEMENT)

    fun isATTRIBUTE() = this.isMatch(ATTRIBUTE)

    fun isTEXT() = this.isMatch(TEXT)

    fun isCDATA_SECTION() = this.isMatch(CDATA_SECTION)

    fun isENTITY_REFERENCE() = this.isMatch(ENTITY_REFERENCE)

    fun isENTITY() = this.isMatch(ENTITY)

    fun isPROCESSING_INSTRUCTION() = this.isMatch(PROCESSING_INSTRUCTION)

    fun isCOMMENT() = this.isMatch(COMMENT)

    fun isDOCUMENT() = this.isMatch(DOCUMENT)

    fun isDOCUMENT_TYPE() = this.isMatch(DOCUMENT_TYPE)

    fun isDOCUMENT_FRAGMENT() = this.isMatch(DOCUMENT_FRAGMENT)

    fun isNOTATION() = this.isMatch(NOTATION)

    /**
     * Compares by enum identity, so each isX helper is true only for its own constant.
     */
    infix fun isMatch(x: Nodetype) = (this == x)

    companion object {
        // For example, fromId(1) gives ELEMENT, since Node.ELEMENT_NODE is 1, while fromId(99)
        // falls through to else and gives UNDEFINED.
        fun fromId(id: Short): Nodetype = when (id) {
            UNDEFINED.id -> UNDEFINED
            ELEMENT.id -> ELEMENT
            ATTRIBUTE.id -> ATTRIBUTE
            TEXT.id -> TEXT
            CDATA_SECTION.id -> CDATA_SECTION
            ENTITY_REFERENCE.id -> ENTITY_REFERENCE
            ENTITY.id -> ENTITY
            PROCESSING_INSTRUCTION.id -> PROCESSING_INSTRUCTION
            COMMENT.id -> COMMENT
            DOCUMENT.id -> DOCUMENT
            DOCUMENT_TYPE.id -> DOCUMENT_TYPE
            DOCUMENT_FRAGMENT.id -> DOCUMENT_FRAGMENT
            NOTATION.id -> NOTATION
            else -> UNDEFINED
        }
    }
}
