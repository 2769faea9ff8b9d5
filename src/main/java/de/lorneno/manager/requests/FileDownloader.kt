package de.lorneno.manager.requests

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object FileDownloader {

    /**
     * Streams the response body into the File passed as directory, which is opened as the output
     * file itself. An IOException is printed and thrown on, so callers learn of the failure.
     */
    @Throws(IOException::class)
    fun downloadFile(fileUrl: String, directory: File) {
        try {
            val downloadingUrl = URL(fileUrl)
            val urlConnection = downloadingUrl.openConnection() as HttpURLConnection
            urlConnection.connect()
            // Both streams are closed and the connection released, also when copying fails.
            try {
                urlConnection.inputStream.use { inputStream ->
                    FileOutputStream(directory).use { fileOutputStream ->
                        // Copies in 1 MiB chunks until read returns -1 at end of stream.
                        val buffer = ByteArray(1024 * 1024)
                        var bufferLength: Int

                        while ((inputStream.read(buffer)).also { bufferLength = it } > 0) {
                            fileOutputStream.write(buffer, 0, bufferLength)
                        }
                    }
                }
            } finally {
                urlConnection.disconnect()
            }
        } catch (e : IOException){
            e.printStackTrace()
            throw e
        }
    }
}
