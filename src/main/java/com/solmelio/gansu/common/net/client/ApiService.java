package com.solmelio.gansu.common.net.client;

// Handed to every dao; the calls themselves go through HttpRequest.
public class ApiService {
}
