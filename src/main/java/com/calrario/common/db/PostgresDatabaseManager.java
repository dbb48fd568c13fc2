/*
 * Creates, drops and dumps PostgreSQL databases by running the createdb, dropdb and pg_dump
 * command-line tools. Each operation fills a space-separated template into an argument array and
 * runs it as a child process, and a nonzero exit status becomes a DBCreationException. The program
 * name is prefixed with the configured path. Dropping is retried several times with long pauses
 * between tries.
 */
package com.calrario.common.db;

import com.calrario.common.XTMLogger;
import com.calrario.common.stream.StreamUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PostgresDatabaseManager implements IDatabaseCreator, IDatabaseDeleter, IDatabaseDumper{

	private static XTMLogger logger = new XTMLogger(PostgresDatabaseManager.class);
	/**
	 * Bracketed tokens are placeholders replaced in prepareCommand. The "--" before the name ends
	 * option parsing, so a database name that starts with a dash is not read as an option.
	 */
	private static final String COMMAND_STRING_CREATE = "createdb -h [HOST] -U [DB_USER] -O [DB_OWNER] -E [ENCODING] [PORT] -- [DB_NAME]";
	private static final String COMMAND_STRING_DROP = "dropdb -h [HOST] -U [DB_USER] [PORT] -- [DB_NAME]";
	private static final String COMMAND_STRING_DUMP = "pg_dump -f [OUTPUT_FILE] -h [HOST] -U [DB_USER] -Fc [PORT] -- [DB_NAME]";
	
	/**
	 * Concatenated directly before the program name, so it must end with a path separator or be
	 * empty.
	 */
	private String path;
	
	public PostgresDatabaseManager(final String path)
	{
		this.path = path;
	}
	
	@Override
	public void createDB(final String url, final String user, final String pass, final String databaseName, final String databaseOwner, final String encoding) throws DBCreationException
	{
		String[] command = prepareCommand(url, user, databaseOwner, encoding, databaseName, COMMAND_STRING_CREATE, "");
		
		issueCommand(command);
	}

	/**
	 * The arguments go to exec as an array and are not parsed by a shell, so a value containing
	 * spaces stays one argument. waitFor blocks until the tool exits.
	 */
	private void issueCommand(final String[] command) throws DBCreationException {
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(command);
		   
			int result = process.waitFor();
			if (result != 0)
			{
				throw new DBCreationException("Database command didn't complete succesfully. Result from database creation: " + result);
			}
		} catch (IOException e) {
			throw new DBCreationException("IO exception while invoking command.", e);
		} catch (InterruptedException e) {
			throw new DBCreationException("Interrupted exception during database creation.", e);
		} finally {
			if (process != null) {
				StreamUtils.closeCloseable(process.getOutputStream());
				StreamUtils.closeCloseable(process.getInputStream());
				StreamUtils.closeCloseable(process.getErrorStream());
				process.destroy();
			}
		}
	}

	private String[] prepareCommand(String url, String user, String databaseOwner, String encoding, final String databaseName, final String commandTemplate, final String fileName) {
		String newUrl;
		String port;
		// The text before the first colon is the host and the rest is the port, so "db:5433" gives
		// host "db" and the arguments -p 5433. Without a colon, or with a colon in first position,
		// the whole text is the host and no port is passed.
		int indexOf = url.indexOf(":");
		if (indexOf > 0){
			newUrl = url.substring(0, indexOf);
			port = url.substring(indexOf + 1);
		} else {
			newUrl = url;
			port = null;
		}
			
		List<String> args = new ArrayList<>();
		for (String token : commandTemplate.split(" ")) {
			if (token.isEmpty()) {
				continue;
			}
			switch (token) {
			case "[HOST]":
				addArgument(args, newUrl);
				break;
			case "[DB_USER]":
				addArgument(args, user);
				break;
			case "[DB_OWNER]":
				addArgument(args, databaseOwner);
				break;
			case "[ENCODING]":
				addArgument(args, encoding);
				break;
			case "[DB_NAME]":
				addArgument(args, databaseName);
				break;
			case "[OUTPUT_FILE]":
				addArgument(args, fileName);
				break;
			case "[PORT]":
				if (port != null){
					args.add("-p");
					addArgument(args, port);
				}
				break;
			default:
				args.add(token);
			}
		}
		// The first token of every template is the program name, so this turns createdb into path
		// plus createdb.
		args.set(0, path + args.get(0));
		
		return args.toArray(new String[0]);
	}

	private static void addArgument(final List<String> args, final String value) {
		// Null or empty values are dropped instead of passed as empty arguments.
		if (value != null && !value.isEmpty()) {
			args.add(value);
		}
	}
	
	@Override
	public void deleteDB(final String host, final String user, final String pass, final String database)
			throws DBCreationException
	{
		// The third parameter is not used when the command is built.
		String[] command = prepareCommand(host, user, "", "" , database, COMMAND_STRING_DROP, "");
		logger.info("Issuing delete command: " + String.join(" ", command));
		int probes = 5;
		int currentProbe = 0;
		
		// Up to five tries, each preceded by a five-minute sleep, so the first drop runs after
		// five minutes and all tries together take at least twenty-five. The failure from the
		// fifth try is rethrown.
		while (probes >= 1){
			try {
				currentProbe++;
				logger.info("Probe of " + currentProbe + "/5");
				TimeUnit.MINUTES.sleep(5);
				issueCommand(command);
				break;
			} catch (DBCreationException e) {
				logger.warn("Can't delete db " + database);
				if (probes == 1){
					throw e;
				}
				probes--;
			} catch (InterruptedException e) {
				throw new DBCreationException("Something is wrong.", e);
			} catch (Exception e) {
				logger.error("", e);
				throw new DBCreationException("", e);
			}
		}
	}

	@Override
	public void dump(final String host, final String user, final String pass, final String database, final String outputFile) throws DBCreationException {
		// -Fc asks pg_dump for its custom archive format and not for plain SQL.
		String[] command = prepareCommand(host, user, "", "" , database, COMMAND_STRING_DUMP, outputFile);
		logger.info("Issuing dump command: " + String.join(" ", command));
		issueCommand(command);
		
	}
	
}
