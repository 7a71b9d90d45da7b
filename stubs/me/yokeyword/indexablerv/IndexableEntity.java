// Stand-in for indexablerv's IndexableEntity (me.yokeyword.indexablerv): an item of an indexed list, indexed by the
// first letter of its index field (the pinyin of Chinese text).
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();
}
