/*
 * Settings of one TermWeb connection: the service link, the company (client) name, the user with
 * password or API key, and the template to search with among the available ones (a comma
 * separated list).
 */
package com.calrario.xtmterm.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class TermWebConfigurationTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String link;

    private String companyName;

    private String username;

    private String password;

    private String apiKey;

    private String templateName;

    private String availableTemplates;
}
