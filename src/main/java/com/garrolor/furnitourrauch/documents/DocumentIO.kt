/*
 * Wraps the JAXP DOM parser and serializer. create builds an empty Document, and fromStream parses
 * one from a stream. fromFile, fromFileWhenExists and fromResourceRaw open their source, hand it
 * to fromStream and close it with use. content turns a Document back into indented XML text. Every
 * call makes new factories, so the calls share no state and may come in any order.
 */
package com.garrolor.furnitourrauch.documents

import com.garrolor.furnitourrauch.data.App

import java.io.File
import java.io.InputStream
import java.io.StringWriter

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import org.w3c.dom.Document

class DocumentIO {
  companion object {
    @Throws(ParserConfigurationException::class)
    fun create(): Document {
      val documentBuilderFactory = DocumentBuilderFactory.newInstance()
      val documentBuilder = documentBuilderFactory.newDocumentBuilder()
      val document = documentBuilder.newDocument()
      return document
    }

    /**
     * Parse errors from the builder (SAXException, IOException) are not caught here; they reach
     * the caller, and so do those of every loader that uses this method.
     */
    fun fromStream(stream: InputStream): Document {
      val documentBuilderFactory = DocumentBuilderFactory.newInstance()
      val documentBuilder = documentBuilderFactory.newDocumentBuilder()
      val document = documentBuilder.parse(stream)
      return document
    }

    /**
     * use closes the file stream even if parsing throws. Because use is inline, the return leaves
     * fromFile itself.
     */
    fun fromFile(file: File): Document = file.inputStream().use {
      val document: Document = fromStream(it)
      return document
    }

    /**
     * A null or missing file gives null instead of an exception. A file that exists but holds bad
     * XML still throws from fromStream.
     */
    fun fromFileWhenExists(file: File?): Document? {
      val localfile = file ?: return null
      if (false == localfile.exists()) return null
      return fromFile(localfile)
    }

    /**
     * This needs App.appContext to be set already. An unknown resourceId makes openRawResource
     * throw.
     */
    fun fromResourceRaw(resourceId: Int): Document =
      App.appContext.getResources().openRawResource(resourceId).use {
        val document: Document = fromStream(it)
        return document
      }

    fun content(document: Document): String {
      val transformerFactory = TransformerFactory.newInstance()
      val transformer = transformerFactory.newTransformer()
      transformer.run {
        setOutputProperty(OutputKeys.INDENT, "yes")
        // INDENT alone does not choose an indent width; this transformer property asks for two
        // spaces per nesting level.
        setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
      }
      // The text is read from the writer inside use, before the block ends.
      return StringWriter().use { writer ->
        val xmlOutput = StreamResult(writer)
        val source = DOMSource(document)
        transformer.transform(source, xmlOutput)
        val xmlString = writer.toString()
        xmlString
      }
    }
  }
}
