/*
 * Adds nothing to its superclass q0_2; it only supplies a concrete final type.
 */
package models;

public final class DefaultViewModel extends androidx.lifecycle.q0_2 {
}
