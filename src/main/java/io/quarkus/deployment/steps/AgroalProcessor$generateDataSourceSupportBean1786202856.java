/*
 * Describes the one datasource known at build time: name "<default>", kind postgresql, driver
 * org.postgresql.Driver, marked as default. It packs that entry into a DataSourceSupport with SSL
 * support not disabled and metrics flagged present, then stores the recorder's supplier for it
 * under proxykey79.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class AgroalProcessor$generateDataSourceSupportBean1786202856 implements StartupTask {

	@Override
	public void deploy(StartupContext context) {
		context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
		deploy_0(context,  $quarkus$createArray());

	}

	public void deploy_0(StartupContext context, Object[] params$$quarkus) {


        final AgroalRecorder recorder = new AgroalRecorder();

        final DataSourceSupport support = new DataSourceSupport();

          support.disableSslSupport = false;
          support.mpMetricsPresent = true;

        // The raw map is keyed by datasource name, so a put with a name already present replaces
        // the earlier entry.
        final HashMap entries = new HashMap();

        final DataSourceSupport.Entry entry = new DataSourceSupport.Entry();

          // The name set on the entry and the map key are the same literal, so lookups by either
          // one agree.
          entry.dataSourceName = "<default>";
          entry.resolvedDbKind = "postgresql";
          entry.resolvedDriverClass = "org.postgresql.Driver";
          entry.isDefault = true;
          entries.put("<default>", entry);
          support.entries = entries;
		//generate the supplier
		//and register it
		context.putValue("proxykey79", recorder.dataSourceSupportSupplier(support));
	}

	public Object[] $quarkus$createArray() {
		return new Object[0];
	}

}
