/*
 * Holds static helpers exposed to Java through @JvmStatic and @JvmField. They cover hex and alpha
 * conversion, IP host parsing and canonicalization, view-hierarchy checks, list helpers, a style
 * flag, and two SQLite table migrations. canonicalizeHost calls parseIpv6, which hands dotted
 * tails to decodeIpv4Suffix. lastProgressionValue builds on differenceModulo and mod, and
 * findTopmostLaidOutView uses isLaidOut. No mutable state is shared: the only instance member,
 * construct, returns a new l_2 on each call. Each migration opens and closes its own transaction,
 * so it expects the old tables to exist when called.
 */
package app.util2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.view.View
import android.view.ViewGroup
import h9.h_2
import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import java.util.NoSuchElementException
import n4.l_2
import n4.m_2
import o0.k_2
import org.json.JSONObject
import pb.c_2

class DataUtils : m_2, k_2 {
    override fun construct(): Any {
        return l_2<Any, Any>()
    }

    companion object {
        /**
         * Index equals the nibble value, so HEX_DIGITS[11] is 'b'.
         */
        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        @JvmStatic
        fun hexCharToInt(c: Char): Int {
            // Upper and lower case are both accepted, so 'B' and 'b' both give 11. Any other
            // character throws instead of returning a sentinel.
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a' ..'f' -> c - 'a' + 10
                in 'A' .. 'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

        /**
         * Converts an alpha fraction in the range 0..1 to a value in 0..255.
         */
        @JvmStatic
        fun alphaToByte(alpha: Double): Int {
            // The range check includes both ends, so 0.0 and 1.0 are valid.
            return if (alpha < 0 || alpha > 1) {
                throw IllegalArgumentException()
            } else {
                // Adding 0.5 before truncating rounds half up. For example, 0.5 gives 127.5 + 0.5
                // = 128.
                return (alpha * 255 + .5f).toInt()
            }
        }

        @JvmStatic
        fun allListsEmpty(vararg lists: List<*>?): Boolean {
            // A null list counts as empty, and calling with no arguments returns true.
            for (list in lists) {
                if (list != null && !list.isEmpty()) {
                    return false
                }
            }

            return true
        }

        @JvmStatic
        fun checkNotNullProvided(obj: Any?) {
            if (null == obj) {
                throw java.lang.NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun parseIpv6(input: String, pos: Int, limit: Int): InetAddress? {
            // pos is reused as the start index of the group being parsed, so decodeIpv4Suffix can
            // re-read that group as the first dotted part.
            var pos = pos
            var i = pos
            // compress is the byte offset just after "::", or -1 while none has been seen. Only
            // one "::" is allowed.
            var compress = -1
            var groupOffset = 0 // Current position, in bytes.
            val address = ByteArray(16)

            while (i < limit) {
                if (groupOffset == address.size) {
                    return null // Too many groups.
                }

                if (i + 2 <= limit && input.startsWith("::", i)) {
                    if (compress != -1) {
                        return null // Multiple compressions.
                    }
                    i += 2
                    // groupOffset advances past the compression point here. The bytes before
                    // compress are zeroed later when the suffix is shifted to the end.
                    groupOffset += 2
                    compress = groupOffset
                    if (i == limit) {
                        break
                    }
                } else if (groupOffset != 0) {
                    if (input.startsWith(":", i)) {
                        i++ // Just a separator. Continue.
                    } else if (input.startsWith(".", i)) {
                        // This is an IPv4 suffix: re-read the previous group as its first part.
                        if (!decodeIpv4Suffix(
                                input,
                                pos = pos,
                                limit = limit,
                                address = address,
                                addressOffset = groupOffset - 2
                            )
                        ) {
                            return null
                        }
                        // The suffix fills four bytes starting two bytes back, so the net advance
                        // is two bytes.
                        groupOffset += 2
                        break
                    } else {
                        return null // Wrong delimiter.
                    }
                }

                // input[i..] is the next 16-bit group. Parse it.
                pos = i
                var groupValue = 0
                while (i < limit) {
                    // Each character for which q returns other than -1 adds four bits. A -1 ends
                    // the group, and that character is then handled as a delimiter.
                    var c = db.b_2.q(input[i])
                    if (c == -1) {
                        break
                    }
                    groupValue = (groupValue shl 4) + c
                    i += 1
                }

                val groupLength = i - pos
                // Both an empty group, as in "1:", and a group of more than four characters, such
                // as "12345", are rejected.
                if (groupLength == 0 || groupLength > 4) {
                    return null // Group is the wrong size.
                }

                // Save this group and continue on to the next one.
                address[groupOffset++] = (groupValue ushr 8 and 0xff).toByte()
                address[groupOffset++] = (groupValue and 0xff).toByte()
            }

            // Example "::1": "::" sets compress to 2, and group 1 fills bytes 2 and 3, so
            // groupOffset is 4. The two suffix bytes move to offsets 14 and 15, and bytes 2
            // through 13 are zeroed.
            if (groupOffset != address.size) {
                if (compress == -1) {
                    return null // Address didn't have compression or enough groups.
                }

                // Shift the suffix forward.
                val compressLength = groupOffset - compress
                System.arraycopy(address, compress, address, address.size - compressLength, compressLength)
                java.util.Arrays.fill(address, compress, compress + (address.size - groupOffset), 0.toByte())
            }

            // Fewer than 16 bytes without "::" has already returned null, so the array is always
            // full here.
            return InetAddress.getByAddress(address)
        }

        /**
         * Parses a dotted IPv4 suffix of [input] into four bytes of [address] starting at [addressOffset].
         */
        private fun decodeIpv4Suffix(
            input: String,
            pos: Int,
            limit: Int,
            address: ByteArray,
            addressOffset: Int
        ): Boolean {
            // b is the next byte to write. The size check rejects a fifth dotted part when
            // addressOffset is 12.
            var b = addressOffset
            var i = pos
            while (i < limit) {
                if (b == address.size) {
                    return false // Too many groups.
                }
                if (b != addressOffset) {
                    if (input[i] != '.') {
                        return false // Wrong delimiter.
                    }
                    i++
                }

                var value = 0
                val groupStart = i
                while (i < limit) {
                    val c = input[i]
                    if (c < '0' || c > '9') {
                        break
                    }
                    // A zero followed by more digits, such as "01", is rejected, while a single
                    // "0" is accepted.
                    if (value == 0 && groupStart != i) {
                        return false // Reject leading zeros.
                    }
                    value = value * 10 + (c - '0')
                    if (value > 255) {
                        return false // Value out of range.
                    }
                    i++
                }
                if (i - groupStart == 0) {
                    return false // No digits.
                }
                address[b++] = value.toByte()
            }
            // Exactly four parts are required, so "1.2.3" returns false.
            return b == addressOffset + 4
        }

        /**
         * Walks up the hierarchy and returns the topmost view that isn't laid out yet or has a
         * pending layout request.
         */
        @JvmStatic
        fun findTopmostLaidOutView(startingView: View?): View? {
            var endView: View? = null
            var view: View? = startingView
            while (view != null) {
                // The check keeps overwriting endView while climbing, so the result is the highest
                // matching view, including startingView itself. It is null if no view in the chain
                // matches.
                if (!isLaidOut(view) || view.isLayoutRequested()) {
                    endView = view
                }
                val next = view.getParent()
                // The walk stops at the first parent that is not a View, which is the root of the
                // hierarchy.
                view = if (next is View) {
                    next
                } else {
                    null
                }
            }
            return endView
        }

        /**
         * Returns the last element.
         *
         * @throws NoSuchElementException if the collection is empty.
         */
        @JvmStatic
        public fun lastElement(collection: Iterable<*>): Any? {
            // A list is read by index in constant time. Any other Iterable is walked to its end.
            if (collection is List<*>) {
                if (collection.isEmpty()) {
                    throw NoSuchElementException()
                } else return collection[collection.size - 1]
            }
            val iterator = collection.iterator()
            var last: Any? = null
            // For an empty non-list iterable, the first next() throws NoSuchElementException,
            // which matches the documented contract.
            do {
                last = iterator.next()
            } while (iterator.hasNext())

            return last
        }

        /**
         * Returns the last value reached by a progression from [first] towards [last] with [step].
         */
        @JvmStatic
        fun lastProgressionValue(first: Int, last: Int, step: Int): Int {
            when {
                step > 0 -> {
                    // Example: first 1, last 9, step 3. differenceModulo(9, 1, 3) = mod(0 - 1, 3)
                    // = 2, so the result is 7 (1, 4, 7). If first is already at or past last, last
                    // itself is returned.
                    return if (first >= last) last else last - differenceModulo(last, first, step)
                }

                step < 0 -> {
                    // Example: first 10, last 1, step -4. differenceModulo(10, 1, 4) = mod(2 - 1,
                    // 4) = 1, so the result is 2 (10, 6, 2).
                    return if (first <= last) last else last + differenceModulo(first, last, -step)
                }

                else -> throw IllegalArgumentException("Step is zero.")
            }
        }

        /**
         * Calculates the modulo of the difference between [a] and [b] (a - b) in respect to [c].
         */
        private fun differenceModulo(a: Int, b: Int, c: Int): Int {
            // Each operand is reduced before subtracting, which keeps the subtraction from
            // overflowing Int for far-apart bounds.
            return mod(mod(a, c) - mod(b, c), c)
        }

        /**
         * Calculates the modulo of [a] in respect to [b].
         */
        private fun mod(a: Int, b: Int): Int {
            val mod = a % b
            // The % operator keeps the sign of a, so -7 % 3 is -1. Adding b gives the non-negative
            // remainder 2.
            return if (mod >= 0) mod else mod + b
        }

        @JvmStatic
        fun isLaidOut(view: View): Boolean {
            // A view counts as laid out when either dimension is positive, so a view of width 0
            // and height 10 passes.
            return view.width > 0 || view.height > 0
        }

        @JvmStatic
        fun isEncryptedPayload(json: JSONObject?): Boolean {
            if (json == null) {
                return false
            }
            // The object must hold exactly these three keys, so any extra key makes it not match.
            return (json.length() == 3 && json.has("ekey") && json.has("pkv") && json.has("payload"))
        }

        /**
         * Returns true if the view, or an ancestor reached through an unbroken chain of such views,
         * reports true from c().
         */
        @JvmStatic
        fun hasBlockingAncestor(view: View): Boolean {
            if (view !is h_2) {
                return false
            }
            // The recursion continues only through parents that are ViewGroup instances. A parent
            // that is not a ViewGroup gives null, and the comparison with true turns that into
            // false.
            return if ((view as h_2).c()) {
                true
            } else (view.parent as? ViewGroup)?.let(::hasBlockingAncestor) == true
        }


        @JvmStatic
        fun applyParentalLockDefault(context: Context?, styleObj: JSONObject?) {
            try {
                if (styleObj != null && styleObj.has("enableParentalLockByDefault")) {
                    val contextLocal = context
                    val i = b5.m_2.F
                    val isParentLockSetByUser = try {
                        // Only the presence of the key is checked, not its value. A missing
                        // context or a failing preferences lookup is treated as not set.
                        contextLocal != null && contextLocal.getSharedPreferences("SDK_SHARED_PREFERENCES_FILE_NAME",
                            Context.MODE_PRIVATE).contains("PARENTAL_LOCK_ACTIVE_KEY_BOOLEAN")
                    } catch (ex: Exception) {
                        false
                    }
                    if (!isParentLockSetByUser) {
                        // Only an int value of exactly 1 passes true. A 0, another number or a
                        // non-numeric value falls back to 0 and passes false.
                        b5.m_2.l(context, (styleObj.optInt("enableParentalLockByDefault", 0) == 1))
                    }
                }

            } catch (ex: Exception) {
                // Any exception from the block is caught here and not rethrown.
                androidx.concurrent.futures.a_2.j(ex, StringBuilder("Error when trying to parse global style properties"), "")
            }
        }

        @JvmStatic
        fun <E> removeMatchingInRange(list: MutableList<E>, predicate: x3.h_2<in E>, from: Int, to: Int) {
            var i = list.size
            // Indices above to are tested from the end down, so removals never shift an element
            // that is still to be visited. The element at index to itself is never tested.
            while (--i > to) {
                val element = list[i]
                if (predicate.apply(element)) {
                    list.removeAt(i)
                }
            }
            // Every element from from through to - 1 is removed whatever the predicate says. Going
            // downward keeps the remaining indices valid.
            for (i in to - 1 downTo from) {
                list.removeAt(i)
            }
        }

        @JvmStatic
        fun canonicalizeHost(input: String): String? {
            // Start by checking the input for IPV6 addresses/special syntax.
            if (input.contains(":")) {
                // Strip surrounding brackets if present.
                val inetAddress = if (input.startsWith("[") && input.endsWith("]")) {
                    // Brackets are excluded by passing limits 1 and length - 1 instead of building
                    // a substring.
                    parseIpv6(input, 1, input.length - 1)
                } else {
                    parseIpv6(input, 0, input.length)
                } ?: return null

                val address = inetAddress.address
                if (address.size == 16) {
                    // Find the longest run of at least two zero groups to collapse into "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    while (i < address.size) {
                        val currentRunOffset = i
                        // Runs are measured in bytes and move two at a time, so a run of a single
                        // zero group has length 2 and stays uncompressed.
                        while (i < 16 && address[i] == 0.toByte() && address[i + 1] == 0.toByte()) {
                            i += 2
                        }
                        val currentRunLength = i - currentRunOffset
                        // The strict greater-than keeps the first of several equally long runs.
                        // For example, 2001:db8:0:0:0:0:0:1 gives offset 4 and length 10.
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        i += 2
                    }

                    val result = c_2()
                    var pos = 0
                    while (pos < address.size) {
                        // At the run, one ':' is written, and the next group adds its own
                        // separator, which produces "::". A run that reaches offset 16 needs the
                        // extra ':' written just below.
                        if (pos == longestRunOffset) {
                            result.k(':'.code)
                            pos += longestRunLength
                            if (pos == 16) {
                                result.k(':'.code)
                            }
                        } else {
                            if (pos > 0) {
                                result.k(':'.code)
                            }
                            // Bytes are masked before combining so that sign extension does not
                            // corrupt the 16-bit value.
                            val group = (address[pos].toInt() and 0xff) shl 8 or (address[pos + 1].toInt() and 0xff)
                            result.o(group.toLong())
                            pos += 2
                        }
                    }
                    return result.readUtf8()
                } else if (address.size == 4) {
                    return inetAddress.hostAddress
                }
                throw AssertionError("Invalid IPv6 address: '$input'")
            }

            // This might be IPv4 or a hostname.
            val result: String = try {
                // IDN.toASCII throws IllegalArgumentException on input it cannot convert, and the
                // catch below turns that into null. Locale.US keeps the lowercase mapping
                // independent of the device locale.
                val percentDecoded = IDN.toASCII(input).lowercase(Locale.US)
                if (percentDecoded.isEmpty()) return null

                // Confirm that all characters are allowed.
                if (percentDecoded.any { it.code <= '\u001f'.code || it.code >= '\u007f'.code || charArrayOf(' ',
                            '#',
                            '%',
                            '/',
                            ':',
                            '?',
                            '@',
                            '[',
                            '\\',
                            ']').indexOf(it) != -1}) return null

                percentDecoded // Host name is valid and normalized!
            } catch (e: IllegalArgumentException) {
                return null
            }

            return result
        }

        @JvmStatic
        fun migrateUniqueOutcomeTable(db: SQLiteDatabase) {
            try {
                // A failed statement rolls back the steps that already ran and is passed on to the
                // caller.
                db.execSQL("BEGIN TRANSACTION;")
                // The new table has an added channel_type column, and notification_id is copied
                // into channel_influence_id.
                db.execSQL("CREATE TABLE cached_unique_outcome (_id INTEGER PRIMARY KEY,channel_influence_id TEXT,channel_type TEXT,name TEXT);")

                // channel_type is not in the column list, so it is null until the update below.
                db.execSQL("INSERT INTO cached_unique_outcome(_id,name,channel_influence_id) SELECT _id,name,notification_id FROM cached_unique_outcome_notification;")

                // All old rows come from notifications
                db.execSQL("UPDATE cached_unique_outcome SET channel_type = 'notification';")


                // Delete old outcome tables
                db.execSQL("DROP TABLE cached_unique_outcome_notification;")
                db.execSQL("COMMIT;")
            } catch (e: SQLiteException) {
                db.execSQL("ROLLBACK;")
                throw e
            }
        }

        @JvmStatic
        fun migrateOutcomeTable(db: SQLiteDatabase) {
            try {
                // Rename old and create new outcome table
                db.execSQL("BEGIN TRANSACTION;")
                db.execSQL("ALTER TABLE outcome RENAME TO outcome_aux;")
                // The new iam_influence_type and iam_ids columns stay null for copied rows.
                db.execSQL("CREATE TABLE outcome (_id INTEGER PRIMARY KEY,notification_influence_type TEXT,iam_influence_type TEXT,notification_ids TEXT,iam_ids TEXT,name TEXT,timestamp TIMESTAMP,weight FLOAT);")

                // The old session column becomes notification_influence_type, and all other copied
                // columns keep their names.
                db.execSQL("INSERT INTO outcome(_id,name,timestamp,notification_ids,weight,notification_influence_type) SELECT _id,name,timestamp,notification_ids,weight,session FROM outcome_aux;")

                // Delete old outcome tables
                db.execSQL("DROP TABLE outcome_aux;")
                db.execSQL("COMMIT;")
            } catch (e: SQLiteException) {
                // A failed step rolls back earlier steps, such as the rename, and is passed on.
                db.execSQL("ROLLBACK;")
                throw e
            }
        }
    }
}
