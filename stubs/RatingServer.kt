/*
 * Stands in for the customer-rating web service that the app's webservice client
 * (data/webservice: ServiceFront, ServiceVolley) talks to and that is not part of this tree:
 * the token server ({urlToken}/connect/token, an OAuth2 client-credentials grant for the client
 * m2m.scanner) and the portal API ({urlPortal}/api: Customers/GetByKdVa, Ratings, Questionnaire).
 * Plain HTTP on 127.0.0.1, on a free port chosen when it starts; tests point the connection's
 * webservice urlToken and urlPortal at [url].
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class RatingServer(private val secretKey: String, private val newCustomerRatingMax: Int = 1) : AutoCloseable {

    class Customer(val id: Int, val kdVa: String, var name: String, var ratingMax: Int, var ratings: Int = 0,
                   var unloadingPoint: String = "", var unloadingPointNr: String = "")

    class Rating(val id: Int, val mde: String, val customerId: Int, val posted: JSONObject)

    private val lock = Any()
    private val tokens = mutableSetOf<String>()
    private val customers = mutableListOf<Customer>()
    private val ratings = mutableListOf<Rating>()

    /** The questionnaire served by GET /api/Questionnaire, as the JSON array the service sends. */
    var questionnaire = JSONArray()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/connect/token") { handle(it) { token(it) } }
        createContext("/api/") { handle(it) { api(it) } }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun addCustomer(kdVa: String, name: String, ratingMax: Int, ratings: Int = 0): Customer = synchronized(lock) {
        Customer(customers.size + 1, kdVa, name, ratingMax, ratings).also { customers += it }
    }

    fun customer(kdVa: String): Customer? = synchronized(lock) { customers.firstOrNull { it.kdVa == kdVa } }

    /** The ratings stored so far, each with the JSON body that was posted. */
    fun ratings(): List<Rating> = synchronized(lock) { ratings.toList() }

    override fun close() = server.stop(0)

    private class Reply(val status: Int, val body: String)

    private fun handle(exchange: HttpExchange, answer: (HttpExchange) -> Reply) {
        val reply = try {
            answer(exchange)
        } catch (e: Exception) {
            Reply(500, e.toString())
        }
        val bytes = reply.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type",
            if (reply.body.startsWith("{") || reply.body.startsWith("[")) "application/json; charset=utf-8"
            else "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun bodyOf(exchange: HttpExchange) = exchange.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }

    private fun token(exchange: HttpExchange): Reply {
        if (exchange.requestMethod != "POST") return Reply(405, "")
        val form = bodyOf(exchange).split("&").filter { it.isNotEmpty() }.associate {
            val parts = it.split("=", limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
        if (form["grant_type"] != "client_credentials") return Reply(400, JSONObject().put("error", "unsupported_grant_type").toString())
        // Client id and secret are read only from the form body. OAuth2 token servers also accept
        // them in an HTTP Basic Authorization header, which this server ignores.
        if (form["client_id"] != "m2m.scanner" || form["client_secret"] != secretKey)
            return Reply(400, JSONObject().put("error", "invalid_client").toString())
        val token = UUID.randomUUID().toString()
        // Issued tokens stay valid until the server is closed, although the reply announces
        // expires_in 899 seconds, after which an OAuth2 access token is normally refused.
        synchronized(lock) { tokens += token }
        return Reply(200, JSONObject()
            .put("access_token", token).put("expires_in", 899).put("token_type", "Bearer").put("scope", "Mobile").toString())
    }

    private fun api(exchange: HttpExchange): Reply {
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (bearer == null || synchronized(lock) { bearer !in tokens }) return Reply(401, "")
        val path = exchange.requestURI.rawPath.removePrefix("/api")
        val method = exchange.requestMethod
        return when {
            method == "GET" && path.startsWith("/Customers/GetByKdVa/") -> {
                val kdVa = URLDecoder.decode(path.removePrefix("/Customers/GetByKdVa/"), "UTF-8")
                val customer = customer(kdVa) ?: return Reply(400, "No customer with KdVA $kdVa.")
                Reply(200, customerJson(customer).toString())
            }
            method == "GET" && path == "/Ratings" -> Reply(200, JSONArray().also { array ->
                ratings().forEach { array.put(JSONObject().put("Id", it.id).put("MDE", it.mde).put("CustomerId", it.customerId)) }
            }.toString())
            method == "GET" && path == "/Questionnaire" -> Reply(200, questionnaire.toString())
            method == "POST" && path == "/Questionnaire" -> postRating(JSONObject(bodyOf(exchange)))
            else -> Reply(404, "")
        }
    }

    private fun postRating(posted: JSONObject): Reply = synchronized(lock) {
        val kdVa = posted.getString("KdVA")
        val customer = customers.firstOrNull { it.kdVa == kdVa }
            ?: Customer(customers.size + 1, kdVa, posted.optString("CustomerName"), newCustomerRatingMax).also { customers += it }
        if (customer.ratings >= customer.ratingMax)
            return Reply(400, "The rating limit for customer $kdVa has been reached.")
        customer.ratings += 1
        customer.name = posted.optString("CustomerName", customer.name)
        customer.unloadingPoint = posted.optString("UnloadingPoint")
        customer.unloadingPointNr = posted.optString("UnloadingPointNr")
        val rating = Rating(ratings.size + 1, posted.optString("MDE"), customer.id, posted)
        ratings += rating
        Reply(200, "Rating ${rating.id} saved.")
    }

    private fun customerJson(customer: Customer) = JSONObject()
        .put("Id", customer.id).put("KdVA", customer.kdVa).put("Name", customer.name)
        .put("UnloadingPoint", customer.unloadingPoint).put("UnloadingPointNr", customer.unloadingPointNr)
        .put("Ratings", customer.ratings).put("RatingMax", customer.ratingMax)
}
