/*
 * Stand-in for the app's REST server, which can't be had here: a small working replacement on the
 * JDK's HTTP server. It serves the paths of LorneNoApi from stubs/host/resources/standin/server.json,
 * with HTTP Basic auth, and keeps the licence checks and qualification records it is sent.
 */
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

/**
 * Binds to this machine's loopback address on [port]; 0 takes any free port. The setting
 * "standin.port" picks it for the start.
 */
class StandInServer(port: Int = Integer.getInteger("standin.port", 0)) {

    /** The data file's content; tests may change it while the server runs. */
    val data: JsonObject = StandInServer::class.java.getResourceAsStream("/standin/server.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }

    /** The licence checks sent, as posted. */
    val licenseChecks = mutableListOf<JsonObject>()

    /** The qualification records sent, by driver id. */
    val qualifications = mutableMapOf<Int, JsonObject>()

    /** How long each answer waits, as on a slow network; tests may set it. */
    var delayMillis = 0L

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The root address, such as "http://127.0.0.1:40123/". */
    val url: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                Thread.sleep(delayMillis)
                handle(exchange)
            } catch (e: Exception) {
                reply(exchange, 500, error(500, "Interner Fehler", e.toString()))
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        if (method == "GET" && path == "/privacy.pdf") {
            return reply(exchange, 200, data["privacyPolicyPdf"].asString, "application/pdf")
        }
        if (method == "GET" && path == "$API/config") {
            return reply(exchange, 200, config())
        }
        val user = user(exchange) ?: return reply(exchange, 401, null)
        val managed = user["companies"].asJsonArray.map { it.asInt }.toSet()
        val query = query(exchange)
        val body = if (method == "POST") {
            JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
        } else {
            null
        }
        val driverQualification = Regex("$API/drivers/(\\d+)/driverQualification").matchEntire(path)
        val company = Regex("$API/companies/(\\d+)").matchEntire(path)
        when {
            method == "GET" && path == "$API/companies" -> {
                val name = query["name"].orEmpty()
                val matches = objects("companies").filter {
                    it["id"].asInt in managed && it["name"].asString.contains(name, ignoreCase = true)
                }
                reply(exchange, 200, page(matches, query))
            }
            method == "GET" && company != null -> {
                val id = company.groupValues[1].toInt()
                val found = objects("companies").firstOrNull { it["id"].asInt == id }
                if (found == null || id !in managed) {
                    forbidden(exchange, id)
                } else {
                    reply(exchange, 200, found)
                }
            }
            method == "GET" && path == "$API/drivers" -> {
                val companyId = query["companyId"]?.toInt()
                if (companyId != null && companyId !in managed) {
                    return forbidden(exchange, companyId)
                }
                val number = query["driverLicenseNumber"] ?: query["recognizedLicenseNumber"]
                val matches = objects("drivers").filter {
                    it["companyId"].asInt in (companyId?.let { id -> setOf(id) } ?: managed) &&
                        (number == null || it["license"].asJsonObject["number"].asString.equals(number, ignoreCase = true))
                }
                reply(exchange, 200, page(matches, query))
            }
            method == "POST" && path == "$API/licenseChecks" -> {
                val driver = driver(body!!["driverId"].asInt)
                when {
                    driver == null -> reply(exchange, 404, error(404, "Fahrer nicht gefunden.", "driver ${body["driverId"]}"))
                    driver["license"].asJsonObject["checkable"]?.asBoolean == false -> reply(
                        exchange,
                        400,
                        error(NOT_CHECKABLE, "Der Führerschein dieses Fahrers kann nicht kontrolliert werden.", "license not checkable")
                    )
                    else -> {
                        synchronized(licenseChecks) { licenseChecks.add(body) }
                        reply(exchange, 201, null)
                    }
                }
            }
            method == "POST" && driverQualification != null -> {
                val id = driverQualification.groupValues[1].toInt()
                if (driver(id) == null) {
                    reply(exchange, 404, error(404, "Fahrer nicht gefunden.", "driver $id"))
                } else {
                    synchronized(qualifications) { qualifications[id] = body!! }
                    reply(exchange, 201, null)
                }
            }
            else -> reply(exchange, 404, error(404, "Nicht gefunden.", "$method $path"))
        }
    }

    private fun config() = data["config"].asJsonObject.deepCopy().apply {
        if (data.has("privacyPolicyPdf")) addProperty("privacyPolicyUrl", "${url}privacy.pdf")
    }

    /** The user whose name and password the Basic header carries, or null. */
    private fun user(exchange: HttpExchange): JsonObject? {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return null
        if (!header.startsWith("Basic ")) return null
        val credentials = try {
            String(Base64.getDecoder().decode(header.removePrefix("Basic ")), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val (name, password) = credentials.split(":", limit = 2).takeIf { it.size == 2 } ?: return null
        return objects("users").firstOrNull { it["username"].asString == name && it["password"].asString == password }
    }

    private fun driver(id: Int) = objects("drivers").firstOrNull { it["id"].asInt == id }

    private fun objects(key: String) = data[key].asJsonArray.map { it.asJsonObject }

    /** One page of the matches: listData from offset, at most limit long; maxCount counts all. */
    private fun page(matches: List<JsonObject>, query: Map<String, String>): JsonObject {
        val offset = query["offset"]?.toInt() ?: 0
        val limit = query["limit"]?.toInt() ?: matches.size
        return JsonObject().apply {
            add("listData", JsonArray().apply { matches.drop(offset).take(limit).forEach { add(it) } })
            addProperty("maxCount", matches.size)
            addProperty("limit", limit)
            addProperty("offset", offset)
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }.associate {
            val (key, value) = it.split("=", limit = 2)
            URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    private fun forbidden(exchange: HttpExchange, companyId: Int) =
        reply(exchange, 403, error(403, "Kein Zugriff auf dieses Unternehmen.", "company $companyId"))

    private fun error(code: Int, message: String, errorMessage: String) = JsonObject().apply {
        addProperty("errorCode", code)
        addProperty("message", message)
        addProperty("errorMessage", errorMessage)
    }

    private fun reply(exchange: HttpExchange, status: Int, body: Any?, type: String = "application/json") {
        val bytes = when (body) {
            null -> ByteArray(0)
            is JsonElement -> body.toString().toByteArray(Charsets.UTF_8)
            else -> body.toString().toByteArray(Charsets.ISO_8859_1)
        }
        if (bytes.isNotEmpty()) exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    companion object {
        private const val API = "/rest/app/manager"

        /** The errorCode of a licence that can't be checked. */
        const val NOT_CHECKABLE = -32400002
    }
}
