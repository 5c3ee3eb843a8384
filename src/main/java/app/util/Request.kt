package app.util

/** A request sent on behalf of an ad session. */
class Request(val url: String, val body: String?)

/** The answer to a Request. */
class Response(val code: Int, val body: String?)

/** Hears the answer to each request. */
interface ResponseListener {
    fun onResponse(request: Request?, response: Response)
}
