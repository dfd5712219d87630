/*
 * Tests StringValidator's integer and date checks and its conversions to and from CIM datetime
 * text. The expected dates depend on the en_US locale and the UTC zone.
 */
package com.ibm.sysmgt.guis.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Runs in the en_US locale and the UTC zone that the build sets.
 */
public class StringValidatorTest {

    StringValidator v = new StringValidator();

    @Test
    public void isValidInt() {
        assertTrue(v.IsValidInt("0123"));
        assertFalse(v.IsValidInt("-1"));
        assertTrue(v.IsValidInt("5", 1, 10));
        assertFalse(v.IsValidInt("11", 1, 10));
        assertFalse(v.IsValidInt("1x", 1, 10));
        // A range whose low end is above its high end accepts nothing.
        assertFalse(v.IsValidInt("5", 10, 1));
        assertFalse(v.IsValidInt("", 1, 10));
        // A number beyond the int range is rejected rather than wrapped.
        assertFalse(v.IsValidInt("9999999999", 1, 10));
    }

    @Test
    public void isValidDate() {
        assertTrue(v.IsValidDate("1/2/03"));
        assertTrue(v.IsValidDate("1/2/19"));
        assertFalse(v.IsValidDate("2/30/03"));
        assertFalse(v.IsValidDate("1/2"));
    }

    @Test
    public void cimDateConversions() {
        // A short date becomes midnight of that day in CIM form with a +000 offset; text that is
        // not a date gives null.
        assertEquals("20030102000000.000000+000", v.StringtoCimDate("1/2/03"));
        assertNull(v.StringtoCimDate("no date"));
        assertEquals("4/15/03", v.CimDatetoString("20030415000000.000000+000"));
    }
}
