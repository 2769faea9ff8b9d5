/*
 * Converts Joda DateTime values for Gson. Writing always uses the seconds pattern without offset;
 * reading tries that pattern first and falls back to a millisecond pattern with offset.
 */
package de.lorneno.manager.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateTimeConverter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    /**
     * Output has no fraction or offset, e.g. "2020-03-05T14:07:09", so on reading it is taken in
     * the default time zone.
     */
    override fun serialize(src: DateTime?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val formatter = DateTimeFormat.forPattern(PATTERN)
        return JsonPrimitive(formatter.print(src))
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime? {
        val dateAsString = json.asString
        // An empty string deserializes to null instead of failing.
        return if (dateAsString == null || dateAsString.isEmpty())
            null
        else {
            val formatter = DateTimeFormat.forPattern(PATTERN)
            // "2020-03-05T14:07:09" parses with PATTERN; "2020-03-05T14:07:09.123+0100" fails it
            // and is parsed with PATTERN_2. A failure of the second pattern propagates as
            // IllegalArgumentException.
            try {
                formatter.parseDateTime(dateAsString)
            } catch (e: Exception) {
                DateTimeFormat.forPattern(PATTERN_2).parseDateTime(dateAsString)
            }
        }
    }

    companion object {
        private const val PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
        private const val PATTERN_2 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }
}
