/*
 * Supplies a fixed certificate list, returning the same list on each call.
 */
package app.util

import java.security.cert.Certificate

class CertificateSupplier(
    val certificates: List<Certificate>,
) : () -> List<Certificate> {

    override fun invoke(): List<Certificate> {
        return certificates
    }
}
