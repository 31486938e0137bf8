// Stands in for Firestore's UserData.Source (obfuscated): what kind of write the data is parsed for.
package a8;

public enum m0_2 {
    Set, MergeSet
}
