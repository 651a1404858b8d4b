CREATE TABLE IF NOT EXISTS clientes (
    nickname VARCHAR(50) PRIMARY KEY,
    nombre VARCHAR(100),
    apellido VARCHAR(100),
    mail VARCHAR(100),
    fechaNac DATE,
    contrasena VARCHAR(255),
    imagen MEDIUMBLOB
);
CREATE TABLE IF NOT EXISTS reservas (
    numero INT AUTO_INCREMENT PRIMARY KEY,
    fecha DATE,
    precio FLOAT,
    estado VARCHAR(30),
    proveedor VARCHAR(50),
    cliente VARCHAR(50)
);
CREATE TABLE IF NOT EXISTS reserva_servicios (
    reserva INT,
    servicio VARCHAR(100),
    cantidad INT,
    fechaIni DATE,
    fechaFin DATE,
    FOREIGN KEY (reserva) REFERENCES reservas (numero) ON DELETE CASCADE
);
CREATE TABLE IF NOT EXISTS reserva_promociones (
    reserva INT,
    promocion VARCHAR(100),
    cantidad INT,
    fechaIni DATE,
    fechaFin DATE,
    FOREIGN KEY (reserva) REFERENCES reservas (numero) ON DELETE CASCADE
);
