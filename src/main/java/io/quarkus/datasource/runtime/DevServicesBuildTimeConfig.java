package io.quarkus.datasource.runtime;

import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;

import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

/**
 * Build-time settings for the datasource Dev Service; every item is optional, so an empty Optional
 * or empty map means the provider's own default applies.
 */
@ConfigGroup
public class DevServicesBuildTimeConfig {

    /**
     * If the Dev Services for the datasource should be used.
     */
    @ConfigItem
    public Optional<Boolean> enabled = Optional.empty();

    /**
     * The container image name to use, for container based DevServices providers.
     */
    @ConfigItem
    public Optional<String> imageName;

    /**
     * Generic properties for the container.
     */
    @ConfigItem
    public Map<String, String> containerProperties;

    /**
     * Generic properties that are used to configure the Dev Service
     */
    @ConfigItem
    public Map<String, String> properties;

    /**
     * Optional fixed port the dev service will listen to.
     */
    @ConfigItem
    public OptionalInt port;

    /**
     * A custom command to pass to the container.
     */
    @ConfigItem
    public Optional<String> command;

    /**
     * The initial database name to use.
     */
    @ConfigItem
    public Optional<String> dbName;

    /**
     * The username to use in order to connect to the database
     */
    @ConfigItem
    public Optional<String> username;

    /**
     * The password to use in order to connect to the database
     */
    @ConfigItem
    public Optional<String> password;
}
