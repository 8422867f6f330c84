/* Stand-in for Firebase Storage's StorageReference, which no registry here serves: only a field's type. */
package com.google.firebase.storage;

/**
 * Has no methods, unlike Firebase's class, which uploads and downloads files.
 */
public class StorageReference {
}
