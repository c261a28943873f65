// Stand-in for kotlin-reflect's KotlinType (renamed internal): the type a receiver AbstractOperationHolder wraps.
package app.types;

public interface ReceiverType {
}
