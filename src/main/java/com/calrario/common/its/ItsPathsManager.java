/*
 * Derives ITS configuration file paths under a custom ITS directory for a client, and optionally
 * for one of its customers and a template, each ending in its-conf.xml. All paths are computed
 * once in the constructors and returned by the getters; any level that was not given stays null.
 */
package com.calrario.common.its;

import java.io.File;

public class ItsPathsManager
{
    private static final String ITS_DIR = "its";

    private static final String CUSTOMERS_DIR = "customers";

    private static final String TEMPLATES_DIR = "templates";

    private static final String ITS_CONF_FILE = "its-conf.xml";

    private String clientConfigDir;
    
    private String clientConfig;

    private String customerConfig;

    private String clientTemplateConfig;
    
    private String customerTemplateConfig;

    /**
     * Builds the client ITS configuration paths only.
     * @param customItsDir
     * @param client
     */
    public ItsPathsManager(String customItsDir, String client)
    {
    	// This form builds only the client directory and file, leaving the customer and template
    	// paths null.
    	StringBuilder basePath = new StringBuilder();
	    basePath.append(customItsDir);
	    basePath.append(File.separator);
	    basePath.append(client);
	    basePath.append(File.separator);
	    basePath.append(ITS_DIR);
	    basePath.append(File.separator);

	    clientConfigDir = basePath.toString();

	    // its-conf.xml
	    clientConfig = clientConfigDir + ITS_CONF_FILE;
    }
    
    /**
     * Builds the client, customer and template ITS configuration paths.
     * @param customItsDir
     * @param client
     * @param customer
     * @param template
     */
    public ItsPathsManager(String customItsDir, String client, Long customer, String template)
    {
	    StringBuilder basePath = new StringBuilder();
	
	    // With a null client nothing is built, so customer and template are ignored too and every
	    // getter returns null.
	    if (client != null)
	    {
	        basePath.append(customItsDir);
	        basePath.append(File.separator);
	        basePath.append(client);
	        basePath.append(File.separator);
	        basePath.append(ITS_DIR);
	        basePath.append(File.separator);
	
	        clientConfigDir = basePath.toString();
	
	        // its-conf.xml
	        clientConfig = clientConfigDir + ITS_CONF_FILE;
	        // Computed before customers is appended to basePath, so the client template path stays
	        // directly under the client its directory.
	        if (template != null)
		    {
		    	// <customItsDir>/<client>/its/templates/<template>/its-conf.xml
		        clientTemplateConfig = basePath.toString() + TEMPLATES_DIR + File.separator + template + File.separator + ITS_CONF_FILE;
		    }
	        
	        // Example with / as separator: customItsDir /data, client c1, customer 5, template t
	        // give /data/c1/its/its-conf.xml, /data/c1/its/templates/t/its-conf.xml,
	        // /data/c1/its/customers/5/its-conf.xml and
	        // /data/c1/its/customers/5/templates/t/its-conf.xml.
	        if (customer != null)
	        {
		        basePath.append(CUSTOMERS_DIR);
		        basePath.append(File.separator);
		        basePath.append(customer);
		        basePath.append(File.separator);
		
		        // .../customers/5/its-conf.xml
		        customerConfig = basePath.toString() + ITS_CONF_FILE;
		        
			    if (template != null)
			    {
			    	// .../customers/<customer>/templates/<template>/its-conf.xml
			        customerTemplateConfig = basePath.toString() + TEMPLATES_DIR + File.separator + template + File.separator + ITS_CONF_FILE;
				}
			}
		}
	}

    public String getClientConfigDir()
    {
        return clientConfigDir;
    }
    
    public String getClientConfig()
    {
        return clientConfig;
    }
    
    public String getCustomerConfig()
    {
        return customerConfig;
    }

    public String getClientTemplateConfig()
    {
        return clientTemplateConfig;
    }

    public String getCustomerTemplateConfig()
    {
        return customerTemplateConfig;
    }
}
