package com.google.android.gms.dynamic;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
    @Test
    public void wrappedObjectComesBackThroughItsBinder() {
        Object value = new Object();
        IObjectWrapper wrapper = ObjectWrapper.wrap(value);

        IObjectWrapper received = IObjectWrapper.Stub.asInterface(wrapper.asBinder());

        assertSame(wrapper, received);
        assertSame(value, ObjectWrapper.unwrap(received));
    }
}
