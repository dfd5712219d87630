package com.ibm.sysmgt.guis.generic;

import java.util.Enumeration;

/**
 * Represents a re-implementation of <code>Hashtable</code> that keeps
 * its keys sorted (case-insensitively). Only some of the
 * <code>Hashtable</code> methods are implemented.
 * @see java.util.Hashtable
 */
public class SortedArray {

    /**
     * The keys, in sorted order.
     */
    String[] keys;
    
    /**
     * The object for the key at the same index.
     */
    Object[] array;
    
    /**
     * The number of items in this array.
     */
    int count;
    
    /**
     * Maximum number of array elements.
     */
    int maxcount;

    int current;

    /**
     * Create the class instance using the default array amount.
     */
    public SortedArray() {

        // The default capacity is 100 and never grows. A put on a full array drops the entry.
        keys = new String[100];
        array = new Object[100];
        maxcount = 100;
        count = 0;
    }
    
    /**
     * The capacity is fixed at length. A negative length throws NegativeArraySizeException, and a
     * length of 0 makes every put a no-op.
     */
    public SortedArray(int length) {
        
        keys = new String[length];
        array = new Object[length];
        maxcount = length;
        
        count = 0;
    }
    
    /**
     * Returns the number of elements in this sorted array
     * @return <code>int</code> containing the total count of elements in the array.
     */
    public int size(){

        return count;
    }

    /**
     * Tests if this sorted array maps no keys to values.
     * @return <code>boolean</code> 
     */
    public boolean isEmpty(){

        if (count!=0)
            return false;

        return true;
    }
    
    /**
     * Returns an enumeration of the keys in this sorted array.
     * @return <code>Enumeration</code> and object containing keys.
     */
    public Enumeration keys(){

        // The enumeration reads the live arrays by index. A put during enumeration shifts the
        // entries it returns.
        return new SortedArrayEnum(this, true);
    }
    
    /**
     * Returns and enumeration to iterate over the elements
     * of the array.
     * @return <code>Enumeration</code> and object containing elements in the array.
     */
    public Enumeration elements(){

        return new SortedArrayEnum(this, false);
    }
    
    /**
     * Returns the element (value) at the given index in this array
     * @param i <code>int</code> containing the index of the
     *        array to retrieve
     * @return <code>Object</code> containing the element
     *         at the specified index.
     */    
    public Object get(int i){

        return array[i];
    }

    /**
     * Returns the key (name) at the given index in this array
     * @param i <code>int</code> containing the index of the
     *        array
     * @return <code>Object</code> containing the <code>String</code>
     * of the key.    
     */    
    protected Object getKey(int i){

        return keys[i];
    }    
    
    /**
     * Returns the element (value) corresponding to the given string
     * @param s <code>String</code> containing the name of 
     * key to search for.
     * @return <code>Object</code> containing the element (value)
     * specified by the key, and <code>null</code> if not found.
     */
    public Object get(String s){

        // Lookup is an exact, case-sensitive linear scan, while ordering ignores case. "Abc" and
        // "abc" sort together but are different keys here. put accepts duplicate keys, and only
        // the first match is returned.
        for (int i=0; i < count; i++)
            if (keys[i].equals(s))
                return array[i];

        return null;
    }

    /**
     * Determines if the value of this sorted array contains
     * the string key
     * @param key <code>String</code> containing the name of 
     * key to search for.
     * @return <code>boolean</code> stating that the key exists.
     */
    public boolean containsKey(String key){

        for (int i = 0; i < count; i++)
            if (keys[i].equals(key))
                return true;
        	
        return false;
    }    
    
    /**
     * Inserts an object at the position given by the sorted order
     * of its key. Nothing is added when the array is full.
     * <p>
     * There is no need for the returned <code>Object</code> for this
     * array type. This always is <code>null</code>.
     * @param key <code>String</code> containing the name
     * (or key) of the value.
     * @param value <code>Object</code> containing the value
     * being put in the table.
     * @return <code>Object</code> will always be <code>null</code>.
     */
    public Object put(String key, Object value){
        
        // The loop stops at the first key not less than the new key, ignoring case, so an equal
        // key goes before the existing ones. For example, with keys "apple" and "Cherry", putting
        // "Banana" gives i = 1. A null key throws NullPointerException when the array is not
        // empty.
        int i;

        /**
         * Find the location in the array where this key will go,
         * comparing the keys in lower case.
         */
        for ( i = 0; count > i && keys[i].toLowerCase().compareTo(key.toLowerCase()) < 0; i ++ ) {
        }

        /**
         * Reject this element when the array is full.
         */
        if ( count == maxcount ){
            // A full array returns null, the same as a successful insert, so the caller cannot
            // tell the entry was dropped.
            return null;
        }else{
            // Entries from i to the end are shifted up one slot, working from the end so none are
            // overwritten. This stays within bounds because count < maxcount here.
            for (int j = count; j > i; j --) {
                keys[j] = keys[j - 1];
                array[j] = array[j - 1];
            }
            
            keys[i] = key;
            array[i] = value;
            
            count++;

            return null;
        }

    }
       
}
