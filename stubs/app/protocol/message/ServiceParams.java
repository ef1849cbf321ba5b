// Stand-in for the measurement SDK's initialization parameters parcel (outside library, not in
// the tree). Nothing in the tree creates one.
package app.protocol.message;

import android.os.Parcelable;

public abstract class ServiceParams implements Parcelable {
}
