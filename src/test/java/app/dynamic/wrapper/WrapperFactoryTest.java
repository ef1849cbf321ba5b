package app.dynamic.wrapper;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrapperFactoryTest {
    @Test
    public void wrappedObjectComesBackThroughItsBinder() {
        Object value = new Object();
        ObjectWrapper wrapper = WrapperFactory.wrap(value);

        ObjectWrapper received = ObjectWrapper.ObjectWrapperStub.asInterface(wrapper.asBinder());

        assertSame(wrapper, received);
        assertSame(value, WrapperFactory.unwrap(received));
    }
}
