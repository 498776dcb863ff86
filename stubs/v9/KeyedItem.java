// Stand-in for a library item with a String key, read only by e3.RecordLoader case 0 ({ it.key == str }).
package v9;

public class KeyedItem {
    public String key;
}
