/*
 * A JUnit run listener that asks for the file system provider list once, when the run starts,
 * before any test class or sandbox exists.
 */
package com.garrolor.furnitourrauch

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import java.nio.file.spi.FileSystemProvider

/**
 * Loads the JVM's installed file system providers before the first test (named as surefire's listener).
 * Loaded first inside a Robolectric sandbox (its native runtime opens a zip file system), they fail:
 * sshd-sftp's provider can't be made with the sandbox's classes.
 */
class ProvidersFirst : RunListener() {
    override fun testRunStarted(description: Description?) {
        // The first call loads and caches the installed providers, so later calls made inside the
        // sandbox get that list instead of loading it again.
        FileSystemProvider.installedProviders()
    }
}
