/*
 * Checks how WASdkProperties groups the component classes declared in manifest metadata by module
 * and channel, and how WAComponentFactory instantiates them. Metadata keys have the form
 * com.wa.sdk.component.CHANNEL.MODULE, and each value is a class name. The second test adds an
 * entry and calls initialize again so the new key is read.
 */
package com.wa.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wa.sdk.ProxyTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class WAComponentFactoryTest extends ProxyTestBase {

    @Test
    public void initializeLoadsExactlyTheRegisteredComponents() {
        // getComponentsByModule is keyed by channel name. USR has six channels, CMN two and PAY
        // none.
        WASdkProperties properties = WASdkProperties.getInstance();
        assertEquals(new HashSet<>(Arrays.asList("WINGA", "FACEBOOK", "GOOGLE", "QIHU360", "YSDK_QQ", "YSDK_WX")),
                properties.getComponentsByModule("USR").keySet());
        assertEquals(new HashSet<>(Arrays.asList("WINGA", "HUAWEI")), properties.getComponentsByModule("CMN").keySet());
        assertTrue(properties.getComponentsByModule("PAY").isEmpty());
        // The two YSDK channels count as multi-platform modules and FACEBOOK does not;
        // WAUserProxyTest relies on this for how login extra data is passed.
        assertTrue(properties.isMultiPlatformModule("YSDK_QQ"));
        assertFalse(properties.isMultiPlatformModule("FACEBOOK"));
    }

    @Test
    public void oneInstancePerComponentAndNullForWhatCannotBeMade() {
        Object user = WAComponentFactory.createComponent("FACEBOOK", "USR");
        assertNotNull(user);
        // A second request for the same channel and module returns the same instance. Different
        // channels get separate objects.
        assertSame(user, WAComponentFactory.createComponent("FACEBOOK", "USR"));
        assertNotSame(WAComponentFactory.createComponent("YSDK_QQ", "USR"), WAComponentFactory.createComponent("YSDK_WX", "USR"));

        // FACEBOOK declares no CMN class, so there is nothing to create and the result is null.
        assertNull(WAComponentFactory.createComponent("FACEBOOK", "CMN"));
        // The VK class named here cannot be made into a component. createComponent returns null
        // and logs a line beginning "Create component VK.USR failed".
        metaData().putString("com.wa.sdk.component.VK.USR", "com.wa.sdk.stubs.VkUser");
        WASdkProperties.getInstance().initialize(activity);
        assertNull(WAComponentFactory.createComponent("VK", "USR"));
        assertTrue(logged("WA_INTERFACE_4.1.1").stream()
                .anyMatch(msg -> msg.startsWith("Create component VK.USR failed")));
    }
}
