// Stand-in for kotlin-reflect's ReceiverValue (renamed internal): AbstractOperationHolder's receiver role; nothing calls it through this type.
package app.receivers;

public interface TypedReceiver {
}
