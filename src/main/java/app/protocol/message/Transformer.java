/*
 * Declares a single-method function that maps one message object to another object.
 */
package app.protocol.message;

interface Transformer {
    Object apply(Object message);
}
