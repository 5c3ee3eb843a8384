package app.util

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Implementations must report a failed lookup as UnknownHostException rather than any other
 * exception.
 */
interface DnsResolver {
    /**
     * Returns IP addresses of [hostname]
     *
     * @throws UnknownHostException if resolving the hostname fails
     */
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress>

    companion object {
        // DEFAULT is the DivUtils singleton.
        val DEFAULT: DivUtils = DivUtils
    }
}
