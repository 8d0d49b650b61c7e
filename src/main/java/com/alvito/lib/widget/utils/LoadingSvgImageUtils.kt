/*
 * Reads SVG files from the app's assets, either parsing them directly into an AndroidSVG object or
 * recolouring them and writing the result out. The recolour path parses the asset as DOM XML and
 * sets the fill of the first path element. It then serialises the document into the app's external
 * files directory under the same name and returns a file Uri to that copy. Both methods return
 * null for a null or empty name, and on any exception, such as a missing asset or a parse failure,
 * they log it and return null.
 */
package com.alvito.lib.widget.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import com.caverock.androidsvg.SVG
import java.io.File
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.NodeList

class LoadingSvgImageUtils {


    private var mInstance: LoadingSvgImageUtils? = null


    /**
     * Double-checked creation under the class lock; the created object is stored in the mInstance
     * field of the object this was called on.
     */
    fun getInstance(): LoadingSvgImageUtils? {
        if (null == mInstance) {
            synchronized(LoadingSvgImageUtils::class.java) {
                if (null == mInstance) {
                    mInstance = LoadingSvgImageUtils()
                }
            }
        }

        return mInstance
    }


    /**
     * 获取 SVG Uri（可自定义色值）
     */
    fun getDefinitionOriginSvgXMLForColors(
        context: Context,
        fileName: String?,
        color: String? = "#2C7DFF"
    ): Uri? {
        try {
            if (fileName.isNullOrEmpty()) {
                return null
            }
            val documentBuilder: DocumentBuilder =
                DocumentBuilderFactory.newInstance().newDocumentBuilder()
            val document: Document = documentBuilder.parse(
                context.resources.assets.open(fileName)
            )
            val root: Element = document.documentElement

            val pathNodeList: NodeList = root.getElementsByTagName("path")


            // Only item(0) is recoloured. An SVG with several paths keeps the original fill on the
            // others, and one with no path is written out unchanged.
            if (pathNodeList.length > 0) {
                val pathElement: Element? = pathNodeList.item(0) as? Element
                pathElement?.setAttribute("fill", color)
            }

            val transformerFactory = TransformerFactory.newInstance()
            val transformer = transformerFactory.newTransformer()
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8")
            transformer.setOutputProperty(OutputKeys.VERSION, "1")

            val source = DOMSource(document)
            // The output keeps the asset's relative name, so each call overwrites the previous
            // copy of that file, whatever colour it had.
            val result = StreamResult(File(
                context.getExternalFilesDir(null).toString() + "/" + fileName
            ))
            transformer.transform(source, result)

            // The Uri is built from the same directory and name as the output file, so it points
            // at the copy just written.
            return Uri.parse(
                "file://" + context.getExternalFilesDir(null)
                    .toString() + "/" + fileName
            )
        } catch (e: Exception) {
            Log.e("LoadingSvgImageUtils", "Failed to recolor SVG asset: $fileName", e)
        }

        return null
    }

    /**
     * 获取 SVG
     */
    public fun getDefaultSvgInputStreamForFileName(
        context: Context,
        fileName: String?
    ): SVG? {
        try {
            if (fileName.isNullOrEmpty()) {
                return null
            }

            // Parsed straight from the asset stream, with no recolouring and nothing written to
            // storage.
            return SVG.getFromInputStream(context.resources.assets.open(fileName))
        } catch (e: Exception) {
            Log.e("LoadingSvgImageUtils", "Failed to load SVG asset: $fileName", e)
        }

        return null
    }


}
