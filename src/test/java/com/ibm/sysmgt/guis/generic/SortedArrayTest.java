/*
 * Tests SortedArray on its own. Entries must come back in key order. get(String) and containsKey
 * match only the exact key, and get(int) works by sorted position. A put beyond the capacity given
 * to the constructor is dropped.
 */
package com.ibm.sysmgt.guis.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;

import org.junit.Test;

public class SortedArrayTest {

    /**
     * Joins an enumeration with single spaces, so an order can be checked with one string.
     */
    static String join(Enumeration e) {
        StringBuffer sb = new StringBuffer();
        while ( e.hasMoreElements() ) {
            sb.append(e.nextElement()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void keysStayInCaseInsensitiveOrder() {
        SortedArray sa = new SortedArray(3);
        assertTrue(sa.isEmpty());
        sa.put("cherry", "3");
        sa.put("Apple", "1");
        sa.put("banana", "2");
        assertEquals(3, sa.size());
        assertEquals("Apple banana cherry", join(sa.keys()));
        assertEquals("1 2 3", join(sa.elements()));
        // get(1) takes a position, not a key: "banana" is second in sorted order, so it returns
        // "2".
        assertEquals("2", sa.get(1));
    }

    @Test
    public void lookupIsByExactKey() {
        SortedArray sa = new SortedArray();
        sa.put("Apple", "1");
        assertEquals("1", sa.get("Apple"));
        assertTrue(sa.containsKey("Apple"));
        assertNull(sa.get("apple"));
        assertFalse(sa.containsKey("apple"));
    }

    @Test
    public void putOnAFullArrayIsDropped() {
        SortedArray sa = new SortedArray(1);
        sa.put("b", "1");
        // "a" would sort before "b", but the capacity of 1 is already used, so it is not added.
        sa.put("a", "2");
        assertEquals(1, sa.size());
        assertEquals("b", join(sa.keys()));
    }
}
