/*
 * Generic class over key and value types with no members.
 */
package pw.xwy.utility;

public class SortedMap<K, V> {

}
