package de.lorneno.manager.requests

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object FileDownloader {

    /**
     * Streams the response body into the File passed as directory, which is opened as the output
     * file itself. An IOException is only printed, so callers get no signal of failure.
     */
    fun downloadFile(fileUrl: String, directory: File) {
        try {
            val downloadingUrl = URL(fileUrl)
            val urlConnection = downloadingUrl.openConnection() as HttpURLConnection
            urlConnection.connect()
            val inputStream = urlConnection.inputStream
            val fileOutputStream = FileOutputStream(directory)

            // Copies in 1 MiB chunks until read returns -1 at end of stream.
            val buffer = ByteArray(1024 * 1024)
            var bufferLength: Int

            while ((inputStream.read(buffer)).also { bufferLength = it } > 0) {
                fileOutputStream.write(buffer, 0, bufferLength)
            }
            fileOutputStream.close()
        } catch (e : IOException){
            e.printStackTrace()
        }
    }
}
