/*
 * Exercises the static helpers of DataUtils under Robolectric, so views, shared preferences and an
 * in-memory SQLite database are real Android objects. Each test builds its own inputs and checks
 * the results directly. The preference test clears the file it wrote before its last step, so the
 * unset case can be checked again. The migration test depends on call order: the second call on
 * each table runs against the schema the first call produced, and it must fail.
 */
package app.util2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.view.View
import android.widget.FrameLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataUtilsTest {
    /**
     * JUnit creates a new instance for each test, so each test method reads the application
     * Robolectric set up for that run.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun numbersAndChecks() {
        // Digits and both letter cases map to their values: '0' gives 0, 'a' gives 10 and 'F'
        // gives 15. A character outside the hex range is rejected rather than mapped.
        assertEquals(listOf(0, 10, 15), listOf('0', 'a', 'F').map { DataUtils.hexCharToInt(it) })
        assertThrows(IllegalArgumentException::class.java) { DataUtils.hexCharToInt('g') }
        // 0.5 times 255 is 127.5, and the expected 128 shows it is rounded up, not truncated. 1.0
        // gives the full 255, and anything above 1.0 is rejected.
        assertEquals(128, DataUtils.alphaToByte(0.5))
        assertEquals(255, DataUtils.alphaToByte(1.0))
        assertThrows(IllegalArgumentException::class.java) { DataUtils.alphaToByte(1.1) }
        // A null list counts as empty, and one non-empty list among the arguments is enough to
        // make the result false.
        assertTrue(DataUtils.allListsEmpty(null, emptyList<Int>()))
        assertFalse(DataUtils.allListsEmpty(null, listOf(1)))
        DataUtils.checkNotNullProvided(1)
        assertThrows(NullPointerException::class.java) { DataUtils.checkNotNullProvided(null) }
        // A List and a Set both give their final element in iteration order. An empty collection
        // of either kind throws NoSuchElementException instead of returning null.
        assertEquals(3, DataUtils.lastElement(listOf(1, 2, 3)))
        assertEquals(3, DataUtils.lastElement(setOf(1, 2, 3)))
        assertThrows(NoSuchElementException::class.java) { DataUtils.lastElement(emptyList<Int>()) }
        assertThrows(NoSuchElementException::class.java) { DataUtils.lastElement(emptySet<Int>()) }
        // From 0 by 3 the values are 0, 3, 6, 9, and 12 would pass 10, so the result is 9.
        // Counting down from 10 by 3 gives 10, 7, 4, 1, so the result is 1. When the start already
        // lies past the end, the end itself comes back: (5, 2, 3) gives 2. A zero step throws.
        assertEquals(9, DataUtils.lastProgressionValue(0, 10, 3))
        assertEquals(1, DataUtils.lastProgressionValue(10, 0, -3))
        assertEquals(2, DataUtils.lastProgressionValue(5, 2, 3))
        assertThrows(IllegalArgumentException::class.java) { DataUtils.lastProgressionValue(0, 1, 0) }
        // Exactly the three keys ekey, pkv and payload are accepted. One extra key, or a null
        // object, gives false.
        assertTrue(DataUtils.isEncryptedPayload(JSONObject("{\"ekey\":1,\"pkv\":1,\"payload\":1}")))
        assertFalse(DataUtils.isEncryptedPayload(JSONObject("{\"ekey\":1,\"pkv\":1,\"payload\":1,\"x\":1}")))
        assertFalse(DataUtils.isEncryptedPayload(null))
        // Only the type of the instance method's result is checked.
        assertTrue(DataUtils().construct() is n4.l_2<*, *>)
    }

    @Test
    fun hostsAreCanonicalized() {
        // Brackets are stripped and the run of six zero groups collapses to ::, so 1:0:0:0:0:0:0:2
        // becomes 1::2.
        assertEquals("1::2", DataUtils.canonicalizeHost("[1:0:0:0:0:0:0:2]"))
        assertEquals("::1", DataUtils.canonicalizeHost("::1"))
        // A single zero group stays written out, and only the trailing run of five zeros becomes
        // ::.
        assertEquals("1:0:2::", DataUtils.canonicalizeHost("1:0:2:0:0:0:0:0"))
        // With zero runs of one and three groups, the longer trailing run is the one that
        // collapses.
        assertEquals("1:0:2:0:3::", DataUtils.canonicalizeHost("1:0:2:0:3:0:0:0"))
        // An IPv4-mapped address comes back as its IPv4 form.
        assertEquals("1.2.3.4", DataUtils.canonicalizeHost("::ffff:1.2.3.4"))
        // Host names come back in lower case, and a dotted IPv4 literal is returned as written.
        assertEquals("example.com", DataUtils.canonicalizeHost("Example.COM"))
        assertEquals("127.0.0.1", DataUtils.canonicalizeHost("127.0.0.1"))
        // Each rejected input yields null rather than an exception. The cases are: two ::, nine
        // groups, a five-digit group, too few groups without ::, embedded spaces, a three-part
        // embedded IPv4, and an embedded IPv4 with a leading zero.
        for (bad in listOf("1::2::3", "1:2:3:4:5:6:7:8:9", "12345::", "1:2", "a b", "exa mple.com", "::1.2.3", "::01.2.3.4", "")) {
            assertNull(bad, DataUtils.canonicalizeHost(bad))
        }
    }

    @Test
    fun viewWalks() {
        // Before any layout, the walk from the child returns the root. Once both views are laid
        // out, it returns null.
        val root = FrameLayout(context)
        val child = FrameLayout(context)
        root.addView(child)
        assertFalse(DataUtils.isLaidOut(child))
        assertSame(root, DataUtils.findTopmostLaidOutView(child))
        root.layout(0, 0, 10, 10)
        child.layout(0, 0, 10, 10)
        assertTrue(DataUtils.isLaidOut(child))
        assertNull(DataUtils.findTopmostLaidOutView(child))

        // Blocking returns its constructor flag from c(), so each test view decides for itself
        // whether it blocks.
        class Blocking(val blocks: Boolean) : FrameLayout(context), h9.h_2 {
            override fun c() = blocks
        }
        val top = Blocking(true)
        val mid = Blocking(false)
        top.addView(mid)
        // A blocking parent gives true. A non-blocking Blocking view under a plain FrameLayout
        // gives false, and so does a view with no parent.
        assertTrue(DataUtils.hasBlockingAncestor(mid))
        val plain = FrameLayout(context)
        val below = Blocking(false)
        plain.addView(below)
        assertFalse(DataUtils.hasBlockingAncestor(below))
        assertFalse(DataUtils.hasBlockingAncestor(View(context)))
    }

    @Test
    fun parentalLockDefaultAppliesOnlyWhenUnset() {
        // The file and key names here must match the ones applyParentalLockDefault writes.
        val prefs = context.getSharedPreferences("SDK_SHARED_PREFERENCES_FILE_NAME", Context.MODE_PRIVATE)
        // With no enableParentalLockByDefault key, nothing is written at all.
        DataUtils.applyParentalLockDefault(context, JSONObject())
        assertFalse(prefs.contains("PARENTAL_LOCK_ACTIVE_KEY_BOOLEAN"))
        DataUtils.applyParentalLockDefault(context, JSONObject().put("enableParentalLockByDefault", 1))
        assertTrue(prefs.getBoolean("PARENTAL_LOCK_ACTIVE_KEY_BOOLEAN", false))
        // A later 0 leaves the stored true in place, because the default is applied only while the
        // key is unset.
        DataUtils.applyParentalLockDefault(context, JSONObject().put("enableParentalLockByDefault", 0))
        assertTrue(prefs.getBoolean("PARENTAL_LOCK_ACTIVE_KEY_BOOLEAN", false))
        // Clearing the file makes the key unset again. A non-numeric value then stores false,
        // since reading with a default of true still yields false.
        prefs.edit().clear().commit()
        DataUtils.applyParentalLockDefault(context, JSONObject().put("enableParentalLockByDefault", "no"))
        assertFalse(prefs.getBoolean("PARENTAL_LOCK_ACTIVE_KEY_BOOLEAN", true))
    }

    @Test
    fun removeMatchingInRangeRemovesTheRangeAndMatchesAboveIt() {
        // The range covers indexes 1 and 2, with the end excluded. Values 1 and 2 go regardless of
        // the predicate. Above the range, the even values 4 and 6 go. Below the range, 0 stays
        // even though it is even. The result is [0, 3, 5].
        val list = mutableListOf(0, 1, 2, 3, 4, 5, 6)
        DataUtils.removeMatchingInRange(list, { it % 2 == 0 }, 1, 3)
        assertEquals(listOf(0, 3, 5), list)
    }

    @Test
    fun outcomeTablesAreMigrated() {
        // A null path opens an in-memory database, so each run starts empty and leaves nothing on
        // disk.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE cached_unique_outcome_notification (_id INTEGER PRIMARY KEY, notification_id TEXT, name TEXT);")
        db.execSQL("INSERT INTO cached_unique_outcome_notification VALUES (1, 'n1', 'open');")
        // The old notification_id value comes back as channel_influence_id, and channel_type is
        // filled with "notification" for the existing row.
        DataUtils.migrateUniqueOutcomeTable(db)
        db.rawQuery("SELECT _id, channel_influence_id, channel_type, name FROM cached_unique_outcome", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf("1", "n1", "notification", "open"), (0..3).map { i -> it.getString(i) })
        }
        // Running the migration again on the migrated database throws SQLiteException instead of
        // doing nothing.
        assertThrows(SQLiteException::class.java) { DataUtils.migrateUniqueOutcomeTable(db) }

        db.execSQL("CREATE TABLE outcome (_id INTEGER PRIMARY KEY, name TEXT, timestamp TIMESTAMP, notification_ids TEXT, weight FLOAT, session TEXT);")
        db.execSQL("INSERT INTO outcome VALUES (1, 'click', 5, '[1]', 0.5, 'direct');")
        // The session value reappears as notification_influence_type, the new iam_ids column
        // starts null, and weight keeps 0.5.
        DataUtils.migrateOutcomeTable(db)
        db.rawQuery("SELECT notification_influence_type, iam_ids, weight FROM outcome", null).use {
            assertTrue(it.moveToFirst())
            assertEquals("direct", it.getString(0))
            assertTrue(it.isNull(1))
            assertEquals(0.5, it.getDouble(2), 0.0)
        }
        // A failing step reaches the caller and what ran before is rolled back.
        assertThrows(SQLiteException::class.java) { DataUtils.migrateOutcomeTable(db) }
        // No outcome_aux table is left behind, and the outcome table still answers a query on
        // iam_ids.
        db.rawQuery("SELECT name FROM sqlite_master WHERE name = 'outcome_aux'", null).use { assertFalse(it.moveToFirst()) }
        db.rawQuery("SELECT iam_ids FROM outcome", null).use { assertTrue(it.moveToFirst()) }
        db.close()
    }
}
