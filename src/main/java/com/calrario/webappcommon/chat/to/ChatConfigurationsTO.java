/*
 * Wraps a list of ChatConfigurationTO under the JAXB root element named configurations. The
 * no-argument constructor leaves the list null; JAXB needs that constructor to create the object.
 */
package com.calrario.webappcommon.chat.to;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "configurations")
public class ChatConfigurationsTO {
    private List<ChatConfigurationTO> configurations;

    public ChatConfigurationsTO(List<ChatConfigurationTO> configurations) {
        this.configurations = configurations;
    }

    public ChatConfigurationsTO() {
    }

    public List<ChatConfigurationTO> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(List<ChatConfigurationTO> configurations) {
        this.configurations = configurations;
    }

    @Override
    public String toString() {
        // Each element prints through its own toString, by way of the list's toString.
        return "ChatConfigurationsTO [configurations=" + configurations + "]";
    }
}
